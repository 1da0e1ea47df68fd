/*
 * Implements VolumeButtonObserver.ButtonInterface and holds a final reference to the
 * ICallApplication passed in at construction.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.service.VolumeButtonObserver;

public final class VolumeButtonListener implements VolumeButtonObserver.ButtonInterface {
    public final ICallApplication callApplication;

    public VolumeButtonListener(ICallApplication iCallApplication) {
        this.callApplication = iCallApplication;
    }
}

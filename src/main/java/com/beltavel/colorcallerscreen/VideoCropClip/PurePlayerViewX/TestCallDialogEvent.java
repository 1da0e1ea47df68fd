/*
 * An empty event type that carries no data, so only its class has meaning.
 */
package com.beltavel.colorcallerscreen.VideoCropClip.PurePlayerViewX;

public final class TestCallDialogEvent {
    public TestCallDialogEvent() {
    }
}

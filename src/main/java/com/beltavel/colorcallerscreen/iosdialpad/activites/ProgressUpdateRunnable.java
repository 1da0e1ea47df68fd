/*
 * Runnable that pushes one download progress update onto the preview activity's progress bar and
 * loading label.
 */
package com.beltavel.colorcallerscreen.iosdialpad.activites;

public final class ProgressUpdateRunnable implements Runnable {
    public final long progress;
    public final int contentLength;
    public final AM_PreviewSetActivity activity;
    public ProgressUpdateRunnable(AM_PreviewSetActivity activity, long progress, int contentLength) {
        this.activity = activity;
        this.progress = progress;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // Percent by long math, e.g. 512 of 2048 gives 25; a contentLength of 0 throws
        // ArithmeticException. The label shows progressValue instead.
        activity.progressBar.setProgress((int) ((progress * 100L) / contentLength));
        activity.txtLoadingProcess.setText("Loading " + activity.progressValue + "%");
    }
}

/*
 * Packages a download listener with current and total progress values, so that whichever thread
 * later runs this task passes them unchanged to ProjectionModel.writeFileToSdCardInternal.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

public final class WriteFileToSdCardRunnable implements Runnable {
    public final ProjectionContract.Model.OnDownLoadVideoListener listener;
    public final long current;
    public final long total;

    public WriteFileToSdCardRunnable(ProjectionContract.Model.OnDownLoadVideoListener onDownLoadVideoListener, long current, long total) {
        this.listener = onDownLoadVideoListener;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProjectionModel.writeFileToSdCardInternal(this.listener, this.current, this.total);
    }
}

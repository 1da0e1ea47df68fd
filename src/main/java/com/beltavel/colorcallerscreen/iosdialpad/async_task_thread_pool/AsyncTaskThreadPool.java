package com.beltavel.colorcallerscreen.iosdialpad.async_task_thread_pool;

/**
 * Created by the favourites adapter and otherwise unused: its photo tasks run on AsyncTask's own
 * executor.
 */
public final class AsyncTaskThreadPool {
}

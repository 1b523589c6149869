package com.cymefen.app.update;

/**
 * Thread or class that use some quite long process in background task.
 */
public interface Job {

}

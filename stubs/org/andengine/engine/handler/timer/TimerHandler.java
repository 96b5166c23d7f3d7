package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's timer handler; the project only declares fields of this type. */
public class TimerHandler {
}

package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's resolution policy that fills the screen. */
public class FillResolutionPolicy {
}

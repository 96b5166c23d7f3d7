package com.avocarrot.androidsdk;

/** Stand-in for the Avocarrot ad SDK: why no ad came. */
public class AdError {
	private final String message;

	public AdError(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}

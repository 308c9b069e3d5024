package com.calmemex.GrandCarTheft;

public final class BuildConfig {
	public final static boolean DEBUG=true;
}

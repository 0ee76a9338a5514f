/*
 * Stand-in for libGDX's Android backend class, whose initialize() needs EGL's native code,
 * which the Robolectric host has not: a plain Activity, nothing more.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;

/**
 * An empty Activity, unlike libGDX's, which runs the game through initialize().
 */
public class AndroidApplication extends Activity {
}

/*
 * Declares an Android activity that adds nothing, inheriting all behavior from Capacitor's
 * BridgeActivity.
 */
package dev.ixrivik;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

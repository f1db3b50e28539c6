/*
 * Subclasses Capacitor's BridgeActivity without overrides, so all of its behaviour comes from the
 * inherited bridge.
 */
package net.mivarix.avl;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
 
}

/*
 * Reports the platform this build targets: getCurrentTarget always returns the fixed string
 * "forge".
 */
package architectury_inject_floating_tree_decay_common_d86c820500eb490793829e63bed569cc_1c2ecf0956201a8ef58fb01b950e5fd2dd3577a4540d7aa5ff97149c78e87195floating_tree_decaycommon110devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}

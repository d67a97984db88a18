/*
 * Builds a one-line config section for a scramble option chosen by type and renders its lines,
 * each preceded by a newline.
 */
package vpn.config;

import android.text.TextUtils;

public class ScrambleOption extends ConfigSection {

    public ScrambleOption(String type, String obfuscation) {
        switch (type) {
        case "obfuscate":
        case "xormask":
            if (!TextUtils.isEmpty(obfuscation)) {
                appendLine("scramble obfuscate " + obfuscation);
            } else {
                throw new NullPointerException("Required scramble word is empty");
            }
            break;
        case "xorptrpos":
        case "reverse":
            appendLine("scramble " + type);
            break;
        default:
            throw new IllegalArgumentException("Unknown scramble type " + type);
        }
    }

    @Override
    public String render() {
        StringBuilder out = new StringBuilder();
        for (String line : this.getLines()) {
            // Each line gets a leading newline, so type reverse renders as a newline followed by
            // "scramble reverse".
            out.append("\n").append(line);
        }
        return out.toString();
    }
}

/*
 * Renders a section's lines as one string with a newline before each line, so lines "a","b" give
 * "\na\nb" and none give "".
 */
package app.util.log;

import vpn.config.ConfigSection;

/**
 * Creates a configuration text
 */
public class ConfigTextBuilder extends ConfigSection {

    @Override
    public String render() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String line : getLines()) {
            stringBuilder.append("\n");
            stringBuilder.append(line);
        }
        return stringBuilder.toString();
    }
}

// Stand-in for the game's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    final String name;
    InputConstants.Key key;
    int clicks;

    /**
     * Type and category are dropped; the game's mapping keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        key = new InputConstants.Key(keyCode);
    }

    public String getName() { return name; }

    public void setKey(InputConstants.Key key) { this.key = key; }

    public void click(InputConstants.Key pressed) { if (key.equals(pressed)) clicks++; }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}

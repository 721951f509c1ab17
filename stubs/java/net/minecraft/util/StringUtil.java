// Stand-in for Minecraft's StringUtil: the chat filter refuses § (167), control characters and DEL.
package net.minecraft.util;

public class StringUtil {
    public static boolean isAllowedChatCharacter(int codePoint) {
        return codePoint != 167 && codePoint >= 32 && codePoint != 127;
    }
}

/*
 * Stand-in for the third-party ad SDK (com.bytedance.sdk.openadsdk), which no registry serves:
 * a plain replacement that lets the library run, not the real ad service.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

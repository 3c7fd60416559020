/*
 * Replaces the native watchVideoComplete under Robolectric so tests can see each call. Entries
 * keep their call order, and the list is static, so callers clear it between tests.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's native side: records what watchVideoComplete was told, as "result tag". */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    public static final List<String> reports = new ArrayList<>();

    @Implementation
    protected static void watchVideoComplete(int result, String tag) {
        // For example, result 0 with tag "coins" is stored as "0 coins".
        reports.add(result + " " + tag);
    }
}

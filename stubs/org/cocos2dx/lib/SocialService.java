package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in for Twitter and Facebook: signing in succeeds at once; posts are kept in posts. */
public class SocialService {
    public static final List<String> posts = new ArrayList<>();

    public static void signIn(String key, String secret, Runnable onSignedIn) {
        onSignedIn.run();
    }

    public static void post(String service, String text, int storyNo, boolean nonHighScore) {
        posts.add(service + " story " + storyNo + (nonHighScore ? " non-high-score: " : ": ") + text);
    }
}

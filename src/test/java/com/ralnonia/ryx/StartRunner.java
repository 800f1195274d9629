package com.ralnonia.ryx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app from its launcher and plays the user actions of the file named by
 * -Dryx.script, one a line (the README lists them). After each action it prints the toasts shown
 * and the intents for other apps, then the top screen, and writes its picture.
 * Not a test: the plain test run leaves it out (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        try {
            app.launch();
            int step = 0;
            app.show(step);
            for (String line : Files.readAllLines(Paths.get(System.getProperty("ryx.script")), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] words = line.split(" ", 3);
                System.out.println("> " + line);
                switch (words[0]) {
                    case "tap":
                        app.tap(line.substring(4));
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.waitFor(Long.parseLong(words[1]));
                        break;
                    case "link":
                        app.tapLink(line.substring(5));
                        break;
                    case "allow":
                        if (words.length > 1) {
                            app.grant(line.substring(6).split(" "));
                        } else {
                            app.answerPermissions(true);
                        }
                        break;
                    case "deny":
                        app.answerPermissions(false);
                        break;
                    case "pick":
                        app.pick(line.substring(5));
                        break;
                    case "rate":
                        app.rate(words[1], Integer.parseInt(words[2]));
                        break;
                    case "pull":
                        app.pull(words[1]);
                        break;
                    case "open":
                        app.open(words[1], words.length > 2 ? words[2].split(" ") : new String[0]);
                        break;
                    case "restart":
                        app.restart();
                        break;
                    case "show":
                        break;
                    default:
                        throw new IllegalArgumentException("unknown action: " + line);
                }
                app.show(++step);
            }
        } finally {
            app.stop();
        }
    }
}

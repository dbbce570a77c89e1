package com.elvetec.wardrobeassistant;

import com.elvetec.wardrobeassistant.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the API stand-in, points the app at it, starts
 * WardrobeApplication and the launcher WelcomeActivity through to MainActivity and prints what the
 * screen shows; then runs the steps of -Dsteps, separated by ';', printing the screen after each:
 * tap TEXT_OR_ID (TEXT_OR_ID#N: the N-th such view; A>B: B inside A), longtap TEXT_OR_ID,
 * type ID TEXT (TEXT "code:MOBILE" is the SMS code last sent to MOBILE), menu (the toolbar's 确定),
 * back, wait MILLIS, pull ID (pulls a list down to refresh it), scroll ID (flings a list to its end;
 * "scroll ID up" to its top), day N (touches day N of the calendar's shown month), done ID (the
 * keyboard's Done on that field).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        System.out.println("API stand-in at " + AppDriver.server().url());
        app.launch(WelcomeActivity.class, null);
        System.out.print(app.screen());
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            switch (w[0]) {
                case "tap":
                    app.tap(step.trim().substring(4));
                    break;
                case "longtap":
                    app.longTap(step.trim().substring(8));
                    break;
                case "type":
                    String text = w.length > 2 ? w[2] : "";
                    app.type(w[1], text.startsWith("code:") ? AppDriver.server().lastCode(text.substring(5)) : text);
                    break;
                case "menu":
                    app.menu(R.id.action_text);
                    break;
                case "back":
                    app.back();
                    break;
                case "pull":
                    app.pull(w[1]);
                    break;
                case "scroll":
                    app.scroll(w[1], w.length > 2 && w[2].equals("up"));
                    break;
                case "day":
                    app.day(Integer.parseInt(w[1]));
                    break;
                case "done":
                    app.done(w[1]);
                    break;
                case "wait":
                    app.wait(Integer.parseInt(w[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.print(app.screen());
        }
    }
}

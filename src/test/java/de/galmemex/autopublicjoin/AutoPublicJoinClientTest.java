/*
 * Checks the client mod end to end by running ExampleHost on scripted lines of play and comparing
 * everything it printed, both titles and sent commands, with the expected text. Each call to play
 * clears the host's listeners and key bindings and loads the mod again.
 */
package de.galmemex.autopublicjoin;

import static org.junit.Assert.assertEquals;

import java.io.*;
import net.fabricmc.ExampleHost;
import org.junit.Test;

public class AutoPublicJoinClientTest {
    private static final String ON = title("ON"), IN_PARTY = title("You're still in a party. Leave your party first.");
    private static final String STEVE = "chat Steve is hosting a public party!|[JOIN]|/party join Steve", BOB = STEVE.replace("Steve", "Bob");

    /**
     * Builds a line such as "title: ON / Auto public Party join\n", matching the title / subtitle
     * line that Hud.render prints.
     */
    private static String title(String title) {
        return "title: " + title + " / Auto public Party join\n";
    }

    private static String play(String... lines) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is collected only between these two swaps, so the returned text holds just this
        // run's titles and sent commands.
        System.setOut(new PrintStream(printed));
        ExampleHost.main(lines);
        System.setOut(console);
        return printed.toString();
    }

    @Test
    public void toggle() throws Exception {
        assertEquals(ON + title("OFF") + IN_PARTY + ON, play("server mcpvp.club", "key g", "key g",
                "hotbar soul_lantern barrier", "key g", "hotbar lantern 1 2 3 4 5 6 7 8 barrier", "key g"));
    }

    @Test
    public void autoJoin() throws Exception {
        // Steve is joined once, though he is announced twice after the toggle; Bob as overlay,
        // Steve before the toggle and Bob on another host send nothing.
        assertEquals(ON + "sent: party join Steve\nsent: party join Alex\n" + IN_PARTY, play("server play.mcpvp.club:25565",
                STEVE, "key g", STEVE, STEVE, BOB.replace("chat", "overlay"), STEVE.replace("Steve", "Alex"),
                "hotbar lantern barrier", BOB, "server mcpvp.club.example.com", BOB));
    }
}

/*
 * Starts the console main of net.minecraft.server.MinecraftServer in a child JVM on the test
 * classpath, feeds it a script on standard input and checks the printed lines. The TemporaryFolder
 * is the working directory, so each test starts with no config file. The two runs in
 * configIsKeptForTheNextStart share the same folder.
 */
package com.example.combatlogmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CombatModTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String lines) throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer").directory(folder.getRoot()).start();
        server.getOutputStream().write(lines.getBytes());
        server.getOutputStream().close();
        // Closing stdin ends the server's read loop. readAllBytes then returns once the process
        // has exited and closed its output.
        return new String(server.getInputStream().readAllBytes());
    }

    private static long count(String output, String ending) {
        // Matches by line ending, so a message only counts when it ends its line.
        return output.lines().filter(line -> line.endsWith(ending)).count();
    }

    @Test
    public void combat() throws Exception {
        String output = run("join alice 0\njoin bob 0\njoin carol 0\n/combatlog-setup combat 0.1\nhit zombie bob 3\ntick 2\nhit alice bob 3\n"
            + "tick 1\nhit alice bob 3\ntick 2\nhit alice bob 3\nhit alice bob 20\ntick 2\nhit carol bob 3\nleave alice\nleave bob\n");
        assertEquals(6, count(output, "entered combat!"));
        assertEquals(4, count(output, "In Combat: 0.1s"));
        assertEquals(2, count(output, "no longer in combat."));
        assertEquals(2, count(output, " died"));
        assertTrue(output.contains("bob died\n[Server] [RED, BOLD]bob died by combat logging!"));
    }

    @Test
    public void setup() throws Exception {
        String output = run("join alice 2\njoin bob 1\nbob /combatlog-setup\nalice /combatlog-setup combat 0\n"
            + "alice /combatlog-setup combat 2\njoin carol 4\ncarol /combatlog-setup\ncarol /combatlog-setup show\n");
        assertEquals(6, count(output, "----------"));
        assertTrue(output.contains("[RunCommand[command=/combatlog-setup combat 60.0], ShowText[value=[]Set to 60 seconds]] [60s] "));
        // The value 0 fails the bounds of the seconds argument inside the dispatcher, which prints
        // the out-of-bounds message after "Error:" instead of running the command.
        assertTrue(output.contains("0 is out of bounds for seconds\nalice <- [GREEN][CombatLog] Combat cooldown set to: 2.0s\n"
            + "[Server] [GREEN][CombatLog] Setup complete! Combat cooldown = 2.0s"));
    }

    @Test
    public void configIsKeptForTheNextStart() throws Exception {
        // The console line has the slash at position 0, so it runs at level 4 and sets 7. The
        // second run still reports 7.0, which shows that bob's level-1 attempt to set 5 was not
        // saved.
        run("join bob 1\n/combatlog config combatCooldownSeconds 7\nbob /combatlog config combatCooldownSeconds 5\n");
        String output = run("join alice 4\nalice /combatlog config combatCooldownSeconds 3\n");
        assertTrue(output.contains("Current combat cooldown: 7.0s"));
        assertTrue(output.contains("alice <- [GREEN]Combat cooldown set to 3.0s"));
    }
}

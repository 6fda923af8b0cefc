/*
 * End-to-end tests that launch target/cy.jar as its own process inside a fresh temporary folder
 * and drive it the way a user would. Input reaches it in three ways: files placed under input
 * before launch, lines written to its standard input, and clipboard text set with xclip followed
 * by keys sent with xdotool on the X display. start() launches the jar and treats the appearance
 * of the output folder as the sign that the program is ready. Each check then waits for a file
 * under output and compares its JSON, and stop() kills the process after every test.
 */
package exmo.cy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the packed jar in a temporary folder on the X display, as a user starts it. */
class MainTest {
    /**
     * JUnit supplies a new folder for each test, and the jar runs with this folder as its working
     * directory, so its relative input and output folders resolve here.
     */
    @TempDir
    Path dir;
    private Process process;
    private Writer console;

    private void start() throws Exception {
        // Created before launch so that a test adding no files still starts with an empty input
        // folder. The batch test writes its files before calling start.
        Files.createDirectories(dir.resolve("input"));
        // The path is made absolute because the child process runs in dir, where a relative
        // target/cy.jar would not resolve.
        process = new ProcessBuilder("java", "-jar", new File("target/cy.jar").getAbsolutePath())
                .directory(dir.toFile())
                .redirectOutput(dir.resolve("out.log").toFile())
                .redirectError(dir.resolve("err.log").toFile())
                .start();
        // Writes to the program's standard input; see type.
        console = process.outputWriter(StandardCharsets.UTF_8);
        // The output folder is taken as the sign of startup, and the pause gives the program more
        // time before keys or console lines arrive.
        waitFor(dir.resolve("output"));
        Thread.sleep(500);
    }

    @AfterEach
    void stop() {
        // The program keeps running while it waits for hotkeys and console input, so it has to be
        // killed.
        process.destroyForcibly();
    }

    /**
     * Polls up to 100 times at 100 ms, about 10 seconds, then fails if the path still does not
     * exist.
     */
    private static void waitFor(Path path) throws InterruptedException {
        for (int i = 0; i < 100 && !Files.exists(path); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.exists(path), path + " was not written");
    }

    private static void run(String... command) throws Exception {
        // inheritIO shows the tool's output in the test log, and a non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private static void clipboard(String text) throws Exception {
        Process xclip = new ProcessBuilder("xclip", "-selection", "clipboard").start();
        xclip.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        // xclip reads until its input ends, so the stream must be closed before waitFor can
        // return.
        xclip.getOutputStream().close();
        assertEquals(0, xclip.waitFor());
    }

    private static void press(String key) throws Exception {
        run("xdotool", "key", key);
        // Lets the program handle the key before the test changes the clipboard again.
        Thread.sleep(400);
    }

    private void type(String... lines) throws IOException {
        for (String line : lines) {
            console.write(line + "\n");
        }
        // Without the flush the lines can stay buffered and never reach the program.
        console.flush();
    }

    private JsonNode read(String path) throws Exception {
        waitFor(dir.resolve(path));
        // A short wait after the file appears, so parsing does not race a write still in progress.
        Thread.sleep(200);
        return new ObjectMapper().readTree(dir.resolve(path).toFile());
    }

    @Test
    void batchMirrorsTheInputTreeAndRewritesRecipes() throws Exception {
        Files.createDirectories(dir.resolve("input/deep/er"));
        // Entry A carries item, nbt, count and type, and only item is expected to survive. Entry B
        // is a plain string and must pass through, while the table type becomes
        // minecraft:crafting_shaped.
        Files.writeString(dir.resolve("input/deep/er/table.json"), "{\"type\":\"extendedcrafting:shaped_table\","
                + "\"key\":{\"A\":{\"item\":\"m:a\",\"nbt\":\"{}\",\"count\":2,\"type\":\"forge:nbt\"},\"B\":\"m:b\"}}");
        // Not a shaped table, so it is expected byte for byte as written.
        Files.writeString(dir.resolve("input/other.json"), "{\"type\":\"minecraft:smelting\",\"count\":3}");
        // Files that are not .json are expected not to be copied at all.
        Files.writeString(dir.resolve("input/notes.txt"), "left alone");
        start();

        JsonNode table = read("output/deep/er/table.json");
        assertEquals("minecraft:crafting_shaped", table.get("type").asText());
        assertEquals("{\"item\":\"m:a\"}", table.get("key").get("A").toString());
        assertEquals("m:b", table.get("key").get("B").asText());
        assertEquals("{\"type\":\"minecraft:smelting\",\"count\":3}", read("output/other.json").toString());
        assertFalse(Files.exists(dir.resolve("output/notes.txt")));
    }

    @Test
    void hotkeyTakesBaseJsonThenItemId() throws Exception {
        start();
        // The empty clipboard on the first press must be passed over, so the next press still
        // reads base JSON.
        clipboard("");
        press("b");
        clipboard("{\"type\":\"extendedcrafting:shaped_table\",\"result\":{\"count\":1}}");
        press("b");
        clipboard("mymod:ruby_block");
        press("b");

        // The file is named after the part of the id after the colon: mymod:ruby_block gives
        // ruby_block.json. result.item is added and result.count is kept.
        JsonNode saved = read("output/ruby_block.json");
        assertEquals("minecraft:crafting_shaped", saved.get("type").asText());
        assertEquals("mymod:ruby_block", saved.get("result").get("item").asText());
        assertEquals(1, saved.get("result").get("count").asInt());
    }

    @Test
    void hotkeyKeepsWorkingAfterJsonThatIsNotAnObject() throws Exception {
        start();
        // [1] parses as JSON but is not an object. The id that follows must not be saved as
        // list.json, and the next base and id pair must still work.
        clipboard("[1]");
        press("b");
        clipboard("mymod:list");
        press("b");
        clipboard("{\"result\":{\"count\":1}}");
        press("b");
        clipboard("mymod:gem");
        press("b");

        assertEquals("mymod:gem", read("output/gem.json").get("result").get("item").asText());
        assertFalse(Files.exists(dir.resolve("output/list.json")));
    }

    @Test
    void consoleEntryIsSavedAndKeyVTakesTheClipboard() throws Exception {
        start();
        // JSON may span several lines and an empty line ends it; the next line is the item id. The
        // count in entry A is dropped even though no type is given, and m:typed gives typed.json.
        type("{\"key\":{\"A\":{\"item\":\"m:a\",", "\"count\":4}}}", "", "m:typed");
        assertEquals("{\"key\":{\"A\":{\"item\":\"m:a\"}},\"result\":{\"item\":\"m:typed\"}}",
                read("output/typed.json").toString());

        // This typed line is then replaced by the clipboard when v is pressed. The empty line ends
        // entry, pasted has no colon and names pasted.json, and "ignored" must not appear in it.
        type("{\"ignored\":true}");
        clipboard("{\"from\":\"clipboard\"}");
        press("v");
        type("", "pasted");
        assertEquals("{\"from\":\"clipboard\",\"result\":{\"item\":\"pasted\"}}", read("output/pasted.json").toString());
    }

    @Test
    void textThatIsNotJsonPrintsTheErrorAndWritesNothing() throws Exception {
        start();
        type("not json", "", "broken");
        // Polls err.log up to 50 times at 100 ms for the error prefix.
        for (int i = 0; i < 50 && !Files.readString(dir.resolve("err.log")).contains("处理出错: "); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.readString(dir.resolve("err.log")).contains("处理出错: "));
        assertFalse(Files.exists(dir.resolve("output/broken.json")));
    }
}

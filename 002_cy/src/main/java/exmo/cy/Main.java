/*
 * Cleans crafting recipe JSON and writes the result under an output directory, by three routes. At
 * startup, every .json file under input is rewritten to the same relative path under output. After
 * that, a global hotkey reads the clipboard on the native hook thread and sets a shared flag,
 * which a polling thread consumes to pair a first copied JSON with a second copied item id.
 * Meanwhile the console loop takes typed JSON and a file name. Both interactive routes end in
 * processJsonString, which applies processAndModifyJson and stores the item id in result.item.
 */
package exmo.cy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.AWTException;
import java.awt.Image;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.jnativehook.GlobalScreen;
import org.jnativehook.NativeHookException;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

public class Main {
    /**
     * Shared by the main, polling and hook threads for all parsing and writing.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
    private static Scanner scanner = new Scanner(System.in);
    /**
     * Written by the hook listeners and read by the polling thread and the console loop, hence
     * volatile. processConsoleInput resets it to null to mark that no key has stored clipboard
     * text since its prompt.
     */
    private static volatile String clipboardContent = "";
    /**
     * Set by the B listener only after a successful clipboard read, and cleared by the polling
     * thread before it acts, so a press during handling starts another round.
     */
    private static final AtomicBoolean changed = new AtomicBoolean(false);
    /**
     * step and basejson are read and written only by the polling thread.
     */
    private static int step = 0;
    private static String basejson = "";
    private static TrayIcon trayIcon;

    /**
     * When the tray is unsupported, trayIcon stays null and showNotification then does nothing.
     */
    private static void initSystemTray() {
        if (!SystemTray.isSupported()) {
            System.err.println("系统不支持托盘功能");
            return;
        }

        SystemTray tray = SystemTray.getSystemTray();
        Image image = Toolkit.getDefaultToolkit().createImage(Main.class.getResource("/icon.png"));

        trayIcon = new TrayIcon(image, "JSON处理器");
        trayIcon.setImageAutoSize(true);

        try {
            tray.add(trayIcon);
        } catch (AWTException e) {
            System.err.println("无法添加托盘图标: " + e.getMessage());
        }
    }

    private static void showNotification(String title, String message) {
        if (trayIcon != null) {
            trayIcon.displayMessage(title, message, TrayIcon.MessageType.INFO);
        }
    }

    private static void initGlobalHotkey() {
        try {
            // Switching the library's logger off keeps its event logging out of the console, which
            // the prompts also use.
            Logger logger = Logger.getLogger(GlobalScreen.class.getPackage().getName());
            logger.setLevel(Level.OFF);

            // Without the native hook no keys are seen, so a failure here ends the process with
            // status 1.
            GlobalScreen.registerNativeHook();
            GlobalScreen.addNativeKeyListener(new NativeKeyListener() {
                @Override
                public void nativeKeyTyped(NativeKeyEvent nativeEvent) {

                }

                @Override
                public void nativeKeyPressed(NativeKeyEvent nativeEvent) {
                    // 热键（键码 48）：读取剪贴板内容
                    if (nativeEvent.getKeyCode() == NativeKeyEvent.VC_B) {
                        // Non-text clipboard content throws here and is rethrown on the hook
                        // thread, so changed stays false and the polling thread does nothing.
                        try {
                            clipboardContent = Toolkit.getDefaultToolkit()
                                    .getSystemClipboard()
                                    .getData(DataFlavor.stringFlavor)
                                    .toString();
                        } catch (UnsupportedFlavorException e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                        changed.set(true);
                    }
                }

                @Override
                public void nativeKeyReleased(NativeKeyEvent nativeEvent) { }
            });
            GlobalScreen.addNativeKeyListener(new GlobalKeyListener());
        } catch (NativeHookException ex) {
            System.err.println("全局热键注册失败: " + ex.getMessage());
            System.exit(1);
        }
    }

    /**
     * Reacts to V by storing the clipboard text without setting changed, so the polling thread
     * ignores it. Only processConsoleInput uses this text, replacing the typed JSON once an empty
     * line ends its input.
     */
    private static class GlobalKeyListener implements NativeKeyListener {
        @Override
        public void nativeKeyPressed(NativeKeyEvent e) {
            if (e.getKeyCode() == NativeKeyEvent.VC_V) {
                try {
                    clipboardContent = Toolkit.getDefaultToolkit()
                            .getSystemClipboard()
                            .getData(DataFlavor.stringFlavor)
                            .toString();
                    System.out.println("模拟回车键结束输入");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void nativeKeyReleased(NativeKeyEvent e) {}

        @Override
        public void nativeKeyTyped(NativeKeyEvent nativeEvent) {}


    }

    public static void main(String[] args) throws IOException {
        initSystemTray();
        initGlobalHotkey();
        showNotification("JSON处理器", "请将JSON复制至剪贴板");
        // Batch conversion runs before the shutdown hook, polling thread and console loop exist. A
        // missing input directory makes Files.walk throw, and main ends there.
        processFiles();

        // Releases the native hook when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                GlobalScreen.unregisterNativeHook();
            } catch (NativeHookException e) {
                e.printStackTrace();
            }
        }));

        // 轮询热键触发标志并处理剪贴板内容的线程
        new Thread(() -> {
            // Checks the flag continuously, with no pause between checks.
            while (true) {
                if (changed.get()) {
                    changed.set(false);
                    // step is a two-step state. At 0 the clipboard is stored as the base JSON, and
                    // at 1 it supplies the item id that finishes the file. Empty clipboard text
                    // leaves the step unchanged.
                    if(step==0) {
                        if(!clipboardContent.isEmpty()) {
                            basejson=clipboardContent;
                            step++;
                            System.out.println("json已记录 | " + basejson);
                            showNotification("JSON处理器", "json已记录 | " + basejson);
                        }
                    } else if (step == 1) {
                        if (!clipboardContent.isEmpty()) {
                            step = 0;
                            String itemId = clipboardContent;
                            String name = itemId;
                            // Example: copying "minecraft:diamond" gives the name "diamond" and
                            // the file diamond.json, while result.item keeps the whole id. An id
                            // with no colon, or with two colons, is used whole as the name.
                            String[] split = name.split(":");
                            if (split.length == 2) {
                                name = split[1];
                            }
                            String fileName = name + ".json";
                            if (processJsonString(basejson, fileName, itemId)) {
                                System.out.println("文件已保存至 output/" + fileName);
                                showNotification("JSON处理器", "文件已保存至 output/" + fileName);
                            }
                        }
                    }
                }
            }
        }).start();

        // Each round reads one JSON block and one file name, and the loop ends when standard input
        // has no more lines.
        while (scanner.hasNextLine()) {
            processConsoleInput();
        }
    }

    private static void processFiles() throws IOException {
        Path inputDir = Paths.get("input");
        Path outputDir = Paths.get("output");

        Files.createDirectories(outputDir);

        try (Stream<Path> paths = Files.walk(inputDir)) {
            paths.filter(Files::isRegularFile)
                    .filter(p -> p.toString().endsWith(".json"))
                    .forEach(p -> processFile(p, inputDir, outputDir));
        }
    }

    private static void processConsoleInput() throws IOException {
        clipboardContent=null;
        System.out.println("请输入JSON内容（输入空行结束，或按~键使用剪贴板内容）：");
        StringBuilder jsonInput = new StringBuilder();
        String line;
        // Lines are appended without separators, so the JSON must stay valid once its lines are
        // joined.
        while (!(line = scanner.nextLine()).isEmpty()) {
            jsonInput.append(line);
        }

        // 检查剪贴板内容
        if (clipboardContent != null) {
            jsonInput = new StringBuilder(clipboardContent);
            System.out.println("检测到剪贴板内容，自动使用。");
        }

        System.out.print("请输入保存文件名（不含.json）：");
        String itemId = scanner.nextLine().trim();
        String name = itemId;
        String[] split = name.split(":");
        if (split.length == 2) {
            name = split[1];
        }
        String fileName = name + ".json";
        if (processJsonString(jsonInput.toString(), fileName, itemId)) {
            System.out.println("文件已保存至 output/" + fileName);
        }
    }

    /**
     * Returns true only after the file is written. Parse errors, a result that is not an object,
     * or a name the file system refuses print the message and return false.
     */
    private static boolean processJsonString(String jsonStr, String fileName,String itemId) {
        try {
            JsonNode root = mapper.readTree(jsonStr);
            processAndModifyJson(root);

            // An existing result object keeps its other fields and only item is set or
            // overwritten; otherwise a new result holding just item is added.
            if(root.has("result")) {
                ObjectNode result = (ObjectNode) root.get("result");
                result.put("item", itemId);
            } else {
                ObjectNode result = ((ObjectNode) root).putObject("result");
                result.put("item", itemId);
            }

            // fileName is resolved inside output, so a name containing separators creates
            // subdirectories through the next line.
            Path outputPath = Paths.get("output", fileName);
            Files.createDirectories(outputPath.getParent());
            mapper.writerWithDefaultPrettyPrinter()
                    .writeValue(outputPath.toFile(), root);
            return true;
        } catch (IOException | ClassCastException | InvalidPathException e) {
            // Also JSON that is not an object, or a name the file system refuses.
            System.err.println("处理出错: " + e.getMessage());
            return false;
        }
    }

    /**
     * Changes root in place, and both callers write that same tree afterwards. A key value that is
     * not an object throws ClassCastException, which both callers catch.
     */
    private static void processAndModifyJson(JsonNode root) {
        // Only this exact type string is replaced; any other type is left as it is.
        if (root.has("type") && root.get("type").asText().equals("extendedcrafting:shaped_table")) {
            ((ObjectNode) root).put("type", "minecraft:crafting_shaped");
        }

        if (root.has("key")) {
            ObjectNode keys = (ObjectNode) root.get("key");
            // Fields are removed from each entry's value, not from the key map being iterated.
            // Values that are not objects, such as arrays, are left untouched.
            keys.fields().forEachRemaining(entry -> {
                JsonNode value = entry.getValue();
                if (value.isObject()) {
                    ObjectNode itemNode = (ObjectNode) value;
                    itemNode.remove("nbt");
                    itemNode.remove("count");
                    itemNode.remove("type");
                }
            });
        }
    }

    /**
     * Example: input/a/b.json is written to output/a/b.json. An error is printed and the walk goes
     * on with the next file.
     */
    private static void processFile(Path inputFile, Path inputDir, Path outputDir) {
        try {
            JsonNode root = mapper.readTree(inputFile.toFile());
            processAndModifyJson(root);

            Path relativePath = inputDir.relativize(inputFile);
            Path outputPath = outputDir.resolve(relativePath);

            Files.createDirectories(outputPath.getParent());

            mapper.writerWithDefaultPrettyPrinter()
                    .writeValue(outputPath.toFile(), root);
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
        }
    }
}

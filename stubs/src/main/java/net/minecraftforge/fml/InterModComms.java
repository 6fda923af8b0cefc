// Stand-in for FML's inter-mod messages: queued until the receiving mod reads them.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final List<IMCMessage> QUEUE = new ArrayList<>();

    /**
     * Queues for any id; FML refuses unloaded target mods.
     */
    public static boolean sendTo(String modId, String method, Supplier<?> thing) { return QUEUE.add(new IMCMessage(modId, method, thing)); }

    public static Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> taken = QUEUE.stream().filter(m -> m.modId().equals(modId)).toList();
        QUEUE.removeAll(taken);
        return taken.stream();
    }

    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) { }
}

package zulrah.tasks;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Teleporting to Zul-andra")
public class TeleportToZulAndraTask extends Task  {

    private static final String ITEM_ACTION = xorDecode("", "");

    private final SquireZulrah plugin;
    @Inject
    private RegionTracker regionTracker;
    private final SquireZulrahConfig config;
    private final Client client;

    @Inject
    public TeleportToZulAndraTask(SquireZulrah plugin, Client client, SquireZulrahConfig config) {
        this.plugin = plugin;
        this.client = client;
        this.config = config;
    }

    private InventorySetup createInventorySetup() {
        return new InventorySetup();
    }

    public boolean run() {
        if (plugin.getState() != TaskState.DONE || plugin.isRestocking()) return false;

        if (config.transport() != TransportMode.ZUL_ANDRA_TELEPORT) return false;

        if (!regionTracker.isInRegion(13130)) return false;

        Item teleport = Inventory.getFirst(12938);
        if(teleport == null){
            return false;
        }

        teleport.interact(ITEM_ACTION);
        return true;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

}

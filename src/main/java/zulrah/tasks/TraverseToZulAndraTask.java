package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Traversing to Zul-andra")
public class TraverseToZulAndraTask extends Task  {

    private static final String OBJECT_ACTION = xorDecode("", "");
    private static final String ITEM_ACTION = desDecode("", "");

    private static final int targetRegionId = 10068;
    private final SquireZulrah plugin;
    private final SquireZulrahConfig config;
    private final ZulrahTracker tracker;
    private final Client client;

    private static final int secondaryRegionId = 8751;
    static final WorldPoint destination = new WorldPoint(2200, 3056, 0);

    @Inject
    protected TraverseToZulAndraTask(SquireZulrahConfig config, SquireZulrah plugin, ZulrahTracker tracker, Client client, GearManager gearManager) {
        super();
        this.config = config;
        this.plugin = plugin;
        this.tracker = tracker;
        this.client = client;
    }


    public boolean run() {
        if (plugin.getState() != TaskState.DONE || plugin.isRestocking()) return false;
        if (config.transport() == TransportMode.ZUL_ANDRA_TELEPORT) return false;

        WorldPoint worldLoc = Players.getLocal().getWorldLocation();

        if (client.isInInstancedRegion()) {
            for (int region : client.getMapRegions()) {
                if (region == 9008) {
                    return false;
                }
            }
        }

        int totalCuresInInventory = Inventory.getCount(i -> i.hasAction(ITEM_ACTION));
        boolean cureInInventory = Inventory.contains(i -> i.getName().startsWith(config.cure().getItemName())) || config.cure() == BankOption.IGNORE;

        if (totalCuresInInventory >= config.multiple() && cureInInventory) {
            if (config.bankLocation().getRegionIds().contains(worldLoc.getRegionID())) return false;
        } else {
            return false;
        }

        if (!(destination.distanceTo(worldLoc) <= 16) || !(worldLoc.getX() >= destination.getX())) {
            TileObject rock = TileObjects.getNearest(26645);

            if (rock == null) {
                if (worldLoc.getRegionID() != 12344) {
                    walkToDestination();
                } else {
                    return false;
                }
            } else {
                rock.interact(OBJECT_ACTION);
                sleep(4);
                return true;
            }
        } else {
            return false;
        }

        return true;
    }

    private boolean walkToDestination() {
        if (Movement.shouldWalk()) {
            Movement.walkTo(destination);
        }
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

    // Base64-decodes the input and decrypts it with DES, keyed by a digest of the key
    private static String desDecode(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

@TaskDesc(name = "Curing venom", priority = 100, register = true)
public class CureVenomTask extends Task {
  private final Duration cureInterval = Duration.ofSeconds(14L);

  private static String[] stringTable;
  private static int[] intConstants;

  private static String decryptWithDigestKey(String encrypted, String key) {
    try {
      MessageDigest digest = MessageDigest.getInstance("");
      byte[] hashedKey = digest.digest(key.getBytes(StandardCharsets.UTF_8));
      SecretKeySpec secretKeySpec = new SecretKeySpec(hashedKey, "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intConstants[2], secretKeySpec);
      byte[] decodedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
      byte[] decryptedBytes = cipher.doFinal(decodedBytes);
      return new String(decryptedBytes, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String decryptDes(String encryptedText, String key) {
    try {
      MessageDigest md5 = MessageDigest.getInstance("");
      // Use first 8 bytes for DES
      byte[] desKey = Arrays.copyOf(md5.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]);
      SecretKeySpec keySpec = new SecretKeySpec(desKey, "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[2], keySpec);

      byte[] decoded = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
      byte[] result = cipher.doFinal(decoded);
      return new String(result, StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static String xorDecode(String encoded, String key) {
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder decoded = new StringBuilder();
    for (int i = 0, j = 0; i < encoded.length(); i++, j++) {
      decoded.append((char) (encoded.charAt(i) ^ key.toCharArray()[j % key.length()]));
    }
    return String.valueOf(decoded);
  }

  private final SquireZulrahConfig config;

  private Instant lastVenomVarpChange = Instant.EPOCH;

  @Inject
  public CureVenomTask(SquireZulrahConfig config) {
    this.config = config;
  }

  @Subscribe
  public void onVarbitChanged(VarbitChanged event) {
    // varp 102 holds the poison/venom state
    if (event.getVarpId() == intConstants[3]) {
      lastVenomVarpChange = Instant.now();
    }
  }

  private boolean shouldCure() {
    if (Duration.between(lastVenomVarpChange, Instant.now()).toSeconds() <= cureInterval.toSeconds())
      return intConstants[0] != 0;
    if (!Combat.isVenomed() && Static.getClient().isInInstancedRegion())
      return intConstants[0] != 0;
    return ((!Combat.isVenomed() && !Combat.isPoisoned() ? intConstants[0]
            : intConstants[1]) & 1) != 0;
  }

  public boolean run() {
    if (!Combat.isVenomed()) {
      return intConstants[0] != 0;
    }

    final long elapsedSeconds = Duration.between(lastVenomVarpChange, Instant.now()).toSeconds();

    if (elapsedSeconds <= cureInterval.toSeconds()) {
      return intConstants[0] != 0;
    }

    switch (config.cure()) {
      case CURE_SELF:
        SpellBook.Lunar.CURE_ME.cast();
        return intConstants[1] != 0;
      case ANTI_VENOM: {
        Item item = Inventory.getFirst(i -> i.getName().startsWith(stringTable[intConstants[6]]));
        if (item == null) {
          return intConstants[0] != 0;
        }
        item.interact(stringTable[intConstants[0]]);
        return intConstants[1] != 0;
      }
      case ANTI_DOTE: {
        Item item = Inventory.getFirst(i -> i.getName().startsWith(stringTable[intConstants[5]]));
        if (item == null) {
          return intConstants[0] != 0;
        }
        item.interact(stringTable[intConstants[1]]);
        return intConstants[1] != 0;
      }
      case ANTI_POISON: {
        Item item = Inventory.getFirst(i -> i.getName().toLowerCase().contains(stringTable[intConstants[4]]));
        if (item == null) {
          return intConstants[0] != 0;
        }
        item.interact(stringTable[intConstants[2]]);
        return intConstants[1] != 0;
      }
      default:
        return intConstants[0] != 0;
    }
  }

  private static void initIntConstants() {
    intConstants = new int[9];
    intConstants[0] = (136 + 5 - -14 + 17 ^ 26 + 26 - 48 + 178) & (0x1d ^ 0x37 ^ (0x95 ^ 0xa5) ^ -" ".length());
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = 0x12 ^ 0x74;
    intConstants[4] = "   ".length();
    intConstants[5] = 0x9c ^ 0xbe ^ (0x71 ^ 0x57);
    intConstants[6] = 0x9e ^ 0x9b;
    intConstants[7] = 0x35 ^ 0x43 ^ (0xde ^ 0xae);
    intConstants[8] = 101 + 32 - 115 + 123 ^ 4 + 22 - -11 + 96;
  }

  private static void initStringTable() {
    stringTable = new String[intConstants[7]];
    stringTable[intConstants[0]] = decryptWithDigestKey("",
      "");
    stringTable[intConstants[1]] = decryptWithDigestKey("",
      "");
    stringTable[intConstants[2]] = xorDecode("",
      "");
    stringTable[intConstants[4]] = decryptWithDigestKey("",
      "");
    stringTable[intConstants[5]] = decryptDes("",
      "");
    stringTable[intConstants[6]] = xorDecode("",
      "");
  }

  static {
    CureVenomTask.initIntConstants();
    CureVenomTask.initStringTable();
  }
}

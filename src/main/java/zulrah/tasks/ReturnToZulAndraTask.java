package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Returning to Zul'Andra", priority = 10, blocking = true)
public class ReturnToZulAndraTask extends BaseTask
{

    @Inject
    protected ReturnToZulAndraTask(Client client, SquireZulrahConfig config) {
        super(client, config);
    }
    
    private static int[] intConstants;
    
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }
    
    private static boolean isZero(int value) {return value == 0;}

    
    private static boolean isSame(Object obj1, Object obj2) {return obj1 == obj2;}

    
    private static boolean isNonZero(int value) {return value != 0;}

    
    private static boolean isNull(Object anObject) {return anObject == null;}

    
    private static boolean isGreaterOrEqual(int value, int other) {return value >= other;}

    
    private static boolean isNotSame(Object obj1, Object obj2) {return obj1 != obj2;}
    
    private static void initStringConstants(){
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decryptBlowfish2("", "tufsB");
        stringConstants[intConstants[1]] = decryptDes("", "");

        stringConstants[intConstants[3]] = decryptBlowfish2("", "");
    }


    private static String decryptBlowfish2(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace(); }
        return null;
    }



    
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intConstants[3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {



            e.printStackTrace();
        }
        return null;
    }

    
    private static void initIntConstants(){
        intConstants = new int[6];
        intConstants[0] = (0x5e ^ 2) & ~(0x60 ^ 0x3c);
        intConstants[1] = '\u0001';
        intConstants[2] = ~0x24a & 0x2FFF;
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0xE7 ^ 0xA5 ^ (0x8A ^ 0xC0);
    }

    @Override
    public boolean execute()
    {
        if (!isGreaterOrEqual(Inventory.getCount(item -> {
                               final String[] actions = new String[intConstants[1]];
                               actions[intConstants[0]] = stringConstants[intConstants[3]];
                               return item.hasAction(actions);
                           }),
                            config.multiple()) || isZero(config.multiple()))
        {
            return intConstants[0] != 0;
        }

        int cureReady = isZero(Inventory.contains(i -> i.getName().startsWith(config.cure().getItemName())) ? 1 :
                         intConstants[0]) && isNotSame(config.cure(), BankOption.CURE_SELF) && !isSame(config.cure(), 
                           BankOption.IGNORE) ? intConstants[0] : intConstants[1];
        if (isZero(cureReady))
            return intConstants[0] != 0;

        if (isNonZero(Dialog.isViewingOptions() ? 1 : intConstants[0]))
        {
            Dialog.chooseOption(stringConstants[intConstants[0]]);
            return intConstants[1] != 0;
        }

        TileObject guthanstatue = TileObjects.getNearest(intConstants[2]);

        if (isNull(guthanstatue))
        {
            return intConstants[0] != 0;
        }

        guthanstatue.interact(stringConstants[intConstants[1]]);
        return intConstants[1] != 0;
    }
}

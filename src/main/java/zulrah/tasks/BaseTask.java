package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.unethicalite.api.entities.NPCs;

public abstract class BaseTask extends Task
{

    protected BaseTask(Client client, SquireZulrahConfig config)
    {
        this.client = client;
        this.config = config;
    }

    protected final SquireZulrahConfig config;

    @Inject protected SquireZulrah plugin;

    private final Client client;

    private static int[] intConstants;

    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    
    private static void initIntConstants(){
        intConstants = new int[5];
        intConstants[0] = (0x99 ^ 0x95) & ~(0x8C ^ 0x80);
        intConstants[1] = "".length() + 1;
        intConstants[2] = -(~0x135 & 0xDBF) & (~6 & 0x2FBF);
        intConstants[3] = -(~0x3806 & 0x7C47) & (~0x1010 & 0x777F);
        intConstants[4] = "  ".length();
    }

    
    private static boolean isZero(int value) {return value == 0;}

    
    private static boolean isEqual(int value, int other) {return value == other;}

    
    private static boolean isNotEqual(int a, int b) {return a != b;}

    
    private static boolean isNotNull(Object obj) {return obj != null;}

    
    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptBlowfish("", "");
    }

    
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");

            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace(); }
        return null;
    }


    // True while in an instance whose loaded map regions include one of the two expected region ids
    private boolean isInValidRegion()
    {
        if (isZero(client.isInInstancedRegion() ? 1 : 0))
        {
            plugin.setLootPending(intConstants[0] != 0);
            return intConstants[0] != 0;
        }

        for (int i : client.getMapRegions())
        {
            if (!isNotEqual(i, intConstants[2]) || isEqual(i, intConstants[3]))
                return intConstants[1] != 0;
        }

        return intConstants[0] != 0;
    }

    public boolean run()
    {
        if (isZero(isInValidRegion() ? 1 : 0))
        {
            return intConstants[0] != 0;
        }

        if (isNotNull(NPCs.getNearest(stringConstants[intConstants[0]])))
        {
            return intConstants[0] != 0;
        }

        return execute();
    }

    public abstract boolean execute();
}

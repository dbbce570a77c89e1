/*
 * Pairs an int result code with a text message in one mutable holder. The constructor stores both
 * values as given, and callers may overwrite either public field later.
 */
package mtopsdk.result;

import com.dodola.rocoo.Hack;

/**
 * Holds a numeric result code with its message.
 */
public final class ResultInfo
{
    /**
     * No range is checked, so any int is kept, including zero or a negative value.
     */
    public int    code;
    public String message;

    public ResultInfo(int code, String strMsg)
    {
        this.code = code;
        // Stored without a null check, so a null message stays null.
        this.message = strMsg;
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }
}

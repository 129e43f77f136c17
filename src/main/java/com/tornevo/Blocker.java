package com.tornevo;

public class Blocker
{
    /**
     * Counter checked and incremented by the startup loops; it starts positive.
     */
    public static int tries = 100;

    /**
     * @param reason the message passed by the caller
     *
     * @return a new blocker
     */
    public static Blocker locked(String reason)
    {
        return new Blocker();
    }
}

package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stand-in for Universal Image Loader's FailReason under the shortened names of a shrunk build.
 * Hands on to Universal Image Loader 1.9.5.
 */
public class b
{
    final FailReason reason;

    b(FailReason reason)
    {
        this.reason = reason;
    }

    /** getType */
    public FailReason.FailType a()
    {
        return reason.getType();
    }
}

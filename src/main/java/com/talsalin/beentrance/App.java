package com.talsalin.beentrance;

import g.b.c.j_2;
import g.b.i.z0;
import g.e.c;
import g.s.b;

import i.i.i0.o_2;

import java.lang.ref.WeakReference;

public class App extends b
{
    static
    {
        // reading the delegate set initialises the delegate class before the vector flag is set
        c<WeakReference<j_2>> activityDelegates = j_2.c;
        z0.a = true;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        o_2.a(this, null);
    }
}

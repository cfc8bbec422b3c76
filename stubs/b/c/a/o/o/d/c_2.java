package b.c.a.o.o.d;

import b.c.a.l;

/** Stand-in for the image loader's drawable transition options. */
public class c_2 extends l {
}

package b.c.a;

/** Stand-in for the image loader's transition options: b_4 is the cross-fade to show a loaded image with. */
public class l {
	public b.c.a.s.k.a b_4;
}

package b.c.a.s;

/** Stand-in for the image loader's request options: b(id) placeholder, a(id) error drawable, c() centre crop. */
public class f_2 {
	public int placeholder;
	public int error;
	public boolean centerCrop;

	public f_2 b(int placeholder) {
		this.placeholder = placeholder;
		return this;
	}

	public f_2 a(int error) {
		this.error = error;
		return this;
	}

	public f_2 c() {
		centerCrop = true;
		return this;
	}
}

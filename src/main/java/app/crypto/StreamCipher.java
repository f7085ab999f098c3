package app.crypto;

public class StreamCipher extends CipherBase {

	public StreamCipher(int stateSize) {
		super(stateSize);
	}

	public void process(byte[] buf, int start, int len) {
		// Each byte is offset by the output written stateSize steps earlier,
		// kept in a ring buffer that is filled downwards.
		for(int i = start, end = start + len; i < end; i++) {
			buf[i] += sbox[(stateSize + index) & 0xFF];
			sbox[index-- & 0xFF] = buf[i];
		}
	}

}

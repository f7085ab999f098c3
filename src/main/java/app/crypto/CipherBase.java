/*
 * Holds shared state for a byte-wise cipher: a 256-byte table, a position, and a checked size.
 */
package app.crypto;

abstract class CipherBase {

	final byte[] sbox = new byte[256];
	int index = 0;
	final int stateSize;

	CipherBase(int stateSize) {
		// Sizes from 1 through 256 are accepted, matching the table length.
		if(stateSize < 1 || stateSize > 256) {
			throw new IllegalArgumentException();
		}
		this.stateSize = stateSize;
	}

}

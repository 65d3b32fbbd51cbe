package unnamed;

/**
 * One step of AdPayloadCipher's block cipher: moves its 64-byte slice of the block to the mirrored
 * place, XORed with its mask. Mirrored slices share a mask, so running all steps again undoes them.
 */
public final class CipherStep {
    public final int offset;
    public final int mask;

    public CipherStep(int offset, int mask) {
        this.offset = offset;
        this.mask = mask;
    }

    public void apply(byte[] in, byte[] out) {
        for (int i = offset; i < offset + 64; i++) {
            // Byte i goes to out.length - 1 - i: in a 256-byte block, offset 0 fills 255 down to
            // 192.
            out[out.length - 1 - i] = (byte) (in[i] ^ mask);
        }
    }
}

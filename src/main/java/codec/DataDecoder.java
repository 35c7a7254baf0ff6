package codec;

/** One mode of the 6-bit text packer: packs units from the reader's message into its output. */
public interface DataDecoder {
    void decode(DecodeReader decoderState);
}

package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public interface DecoderInfosProvider {

    DecoderInfosProvider DEFAULT = MediaCodecUtil::getDecoderInfos;

    /**
     * 获取匹配给定 MIME 类型的 {@link MediaCodecInfo} 列表。
     *
     * @param mimeType                 Media 文件的 MIME 类型。
     * @param secure                   是否需要安全解码器。
     * @param requiresTunnelingDecoder 是否需要隧道解码器。
     * @return {@link MediaCodecInfo} 列表
     */
    List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException;
}

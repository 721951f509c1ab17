package mileza.showchestname.setup;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix3x2fStack;

/**
 * 矩阵转换工具类，用于处理不同矩阵类型之间的转换。
 * 主要功能是将 JOML 的 Matrix3x2fStack 转换为 Minecraft 的 PoseStack。
 */
public class MatrixConverter
{
    /**
     * 将 JOML 的 Matrix3x2fStack 转换为 Minecraft 的 PoseStack。
     * 执行以下操作：
     * 1. 创建新的 PoseStack
     * 2. 将 3x2 矩阵的值转换为 4x4 矩阵
     * 3. 保持原始变换信息并扩展为 3D 空间
     *
     * @param uiMatrix JOML Matrix3x2fStack 对象
     * @return 新的 PoseStack 对象，如果输入为 null 则返回默认的 PoseStack
     */
    public static PoseStack toPoseStack(Matrix3x2fStack uiMatrix)
    {
        // Each call gets a new stack, so pushing or popping it never touches the given matrix.
        PoseStack poseStack = new PoseStack();
        // With null input, the pose stays the identity.
        if (uiMatrix != null)
        {
            poseStack.last().pose().set(
                    uiMatrix.m00, uiMatrix.m01, 0, 0,
                    uiMatrix.m10, uiMatrix.m11, 0, 0,
                    0, 0, 1, 0,
                    uiMatrix.m20, uiMatrix.m21, 0, 1
            );
        }
        return poseStack;
    }
}

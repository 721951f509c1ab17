/*
 * Checks that MatrixConverter.toPoseStack lifts a 2D affine matrix into a PoseStack whose top pose
 * moves (x, y, 0) to where the 2D matrix moves (x, y), with z kept at 0, and that null gives the
 * identity.
 */
package mileza.showchestname;

import mileza.showchestname.setup.MatrixConverter;
import org.joml.Matrix3x2fStack;
import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MatrixConverterTest {
    @Test
    void poseMovesAPointWhereTheMatrixPutsIt() {
        Matrix3x2fStack matrix = new Matrix3x2fStack(1);
        // Translation, scale and rotation together make all six matrix entries nonzero.
        matrix.translation(5, 7).scale(2).rotate(0.5f);
        Vector2f expected = matrix.transformPosition(new Vector2f(1, 3));
        Vector3f actual = MatrixConverter.toPoseStack(matrix).last().pose().transformPosition(new Vector3f(1, 3, 0));
        assertEquals(expected.x, actual.x, 1e-5);
        assertEquals(expected.y, actual.y, 1e-5);
        assertEquals(0, actual.z, 1e-5);
    }

    @Test
    void nullGivesTheIdentity() {
        assertEquals(new Matrix4f(), MatrixConverter.toPoseStack(null).last().pose());
    }
}

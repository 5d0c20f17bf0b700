/*
 * Flower lesson screen; layout, header and back come from LessonActivity.
 */
package thm.howto.draw.flower.utils;

public class AlstroemeriaActivity extends LessonActivity {
}

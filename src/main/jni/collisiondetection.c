/*
 * Collision tests behind com.cymefen.app.collision.CollisionDetection.
 *
 * Shapes arrive as float arrays:
 *   rect    [x1, y1, x2, y2]  two opposite corners, in either order
 *   circle  [x, y, r]
 *   polygon [x1, y1, ..., xn, yn]  any simple polygon (concave too), n >= 3;
 *           an odd trailing value is ignored
 * Touching counts as a collision, and so does one shape lying wholly inside the other.
 * An array that is null or too short gives false, and so does a negative radius. All arithmetic
 * is done in double.
 */
#include <jni.h>
#include <stdlib.h>

/* A float array copied out of Java. */
typedef struct {
	jfloat *v;
	jsize len;
} shape_t;

/* Copies a Java float array; returns 0 when it is null or shorter than min_len. */
static int get_shape(JNIEnv *env, jfloatArray array, jsize min_len, shape_t *s)
{
	s->v = NULL;
	s->len = 0;
	if (array == NULL) {
		return 0;
	}
	s->len = (*env)->GetArrayLength(env, array);
	if (s->len < min_len) {
		return 0;
	}
	s->v = (*env)->GetFloatArrayElements(env, array, NULL);
	return s->v != NULL;
}

static void release_shape(JNIEnv *env, jfloatArray array, shape_t *s)
{
	if (s->v != NULL) {
		(*env)->ReleaseFloatArrayElements(env, array, s->v, JNI_ABORT);
	}
}

static double min_d(double a, double b) { return a < b ? a : b; }
static double max_d(double a, double b) { return a > b ? a : b; }

/* Cross product of (b - a) and (c - a): > 0 when c lies left of a->b, 0 when collinear. */
static double cross(double ax, double ay, double bx, double by, double cx, double cy)
{
	return (bx - ax) * (cy - ay) - (by - ay) * (cx - ax);
}

static int sign(double v)
{
	return (v > 0) - (v < 0);
}

/* Whether c, known to be collinear with a->b, lies within the segment's box. */
static int on_segment(double ax, double ay, double bx, double by, double cx, double cy)
{
	return cx >= min_d(ax, bx) && cx <= max_d(ax, bx)
		&& cy >= min_d(ay, by) && cy <= max_d(ay, by);
}

/* Whether segments p1-p2 and q1-q2 share at least one point (collinear overlap included). */
static int segments_intersect(double p1x, double p1y, double p2x, double p2y,
		double q1x, double q1y, double q2x, double q2y)
{
	int d1 = sign(cross(q1x, q1y, q2x, q2y, p1x, p1y));
	int d2 = sign(cross(q1x, q1y, q2x, q2y, p2x, p2y));
	int d3 = sign(cross(p1x, p1y, p2x, p2y, q1x, q1y));
	int d4 = sign(cross(p1x, p1y, p2x, p2y, q2x, q2y));

	if (d1 * d2 < 0 && d3 * d4 < 0) {
		return 1;
	}
	return (d1 == 0 && on_segment(q1x, q1y, q2x, q2y, p1x, p1y))
		|| (d2 == 0 && on_segment(q1x, q1y, q2x, q2y, p2x, p2y))
		|| (d3 == 0 && on_segment(p1x, p1y, p2x, p2y, q1x, q1y))
		|| (d4 == 0 && on_segment(p1x, p1y, p2x, p2y, q2x, q2y));
}

/* Squared distance from point c to segment a-b. */
static double segment_dist2(double ax, double ay, double bx, double by, double cx, double cy)
{
	double dx = bx - ax, dy = by - ay;
	double len2 = dx * dx + dy * dy;
	double t = 0;
	double px, py;

	if (len2 > 0) {
		t = ((cx - ax) * dx + (cy - ay) * dy) / len2;
		t = t < 0 ? 0 : (t > 1 ? 1 : t);
	}
	px = ax + t * dx - cx;
	py = ay + t * dy - cy;
	return px * px + py * py;
}

/* Even-odd test: whether (x, y) lies inside the polygon of n vertices (boundary not decided). */
static int point_in_polygon(const jfloat *v, int n, double x, double y)
{
	int inside = 0;
	int i, j;

	for (i = 0, j = n - 1; i < n; j = i++) {
		double xi = v[2 * i], yi = v[2 * i + 1];
		double xj = v[2 * j], yj = v[2 * j + 1];

		/* The edge straddles the horizontal line through y: count it when it crosses that line
		 * right of x, i.e. the point lies left of the upward-directed edge. */
		if ((yi > y) != (yj > y)) {
			double c = cross(xj, yj, xi, yi, x, y);
			if (yi > yj ? c > 0 : c < 0) {
				inside = !inside;
			}
		}
	}
	return inside;
}

static int circles_collide(const jfloat *a, const jfloat *b)
{
	double dx = (double)a[0] - b[0];
	double dy = (double)a[1] - b[1];
	double r = (double)a[2] + b[2];

	return a[2] >= 0 && b[2] >= 0 && dx * dx + dy * dy <= r * r;
}

static int rects_collide(const jfloat *a, const jfloat *b)
{
	return max_d(a[0], a[2]) >= min_d(b[0], b[2]) && max_d(b[0], b[2]) >= min_d(a[0], a[2])
		&& max_d(a[1], a[3]) >= min_d(b[1], b[3]) && max_d(b[1], b[3]) >= min_d(a[1], a[3]);
}

/* The nearest point of the rect to the circle's centre lies within the radius. */
static int rect_circle_collide(const jfloat *rect, const jfloat *circle)
{
	double x = circle[0], y = circle[1], r = circle[2];
	double nx = x, ny = y;
	double lx = min_d(rect[0], rect[2]), hx = max_d(rect[0], rect[2]);
	double ly = min_d(rect[1], rect[3]), hy = max_d(rect[1], rect[3]);

	nx = nx < lx ? lx : (nx > hx ? hx : nx);
	ny = ny < ly ? ly : (ny > hy ? hy : ny);
	return r >= 0 && (nx - x) * (nx - x) + (ny - y) * (ny - y) <= r * r;
}

/* The centre is inside the polygon, or some edge comes within the radius. */
static int polygon_circle_collide(const jfloat *poly, int n, const jfloat *circle)
{
	double x = circle[0], y = circle[1], r = circle[2];
	int i, j;

	if (r < 0) {
		return 0;
	}
	if (point_in_polygon(poly, n, x, y)) {
		return 1;
	}
	for (i = 0, j = n - 1; i < n; j = i++) {
		if (segment_dist2(poly[2 * j], poly[2 * j + 1], poly[2 * i], poly[2 * i + 1], x, y) <= r * r) {
			return 1;
		}
	}
	return 0;
}

/* Two edges cross or touch, or else one polygon lies wholly inside the other. */
static int polygons_collide(const jfloat *a, int na, const jfloat *b, int nb)
{
	int i, j, k, l;

	for (i = 0, j = na - 1; i < na; j = i++) {
		for (k = 0, l = nb - 1; k < nb; l = k++) {
			if (segments_intersect(a[2 * j], a[2 * j + 1], a[2 * i], a[2 * i + 1],
					b[2 * l], b[2 * l + 1], b[2 * k], b[2 * k + 1])) {
				return 1;
			}
		}
	}
	/* No edges meet: containment is decided by any single vertex. */
	return point_in_polygon(b, nb, a[0], a[1]) || point_in_polygon(a, na, b[0], b[1]);
}

JNIEXPORT jboolean JNICALL
Java_com_cymefen_app_collision_CollisionDetection_isCircleCollision(JNIEnv *env, jobject self,
		jfloatArray aInfo, jfloatArray bInfo)
{
	shape_t a = { NULL, 0 }, b = { NULL, 0 };
	int hit = get_shape(env, aInfo, 3, &a) && get_shape(env, bInfo, 3, &b)
		&& circles_collide(a.v, b.v);

	release_shape(env, aInfo, &a);
	release_shape(env, bInfo, &b);
	return hit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_cymefen_app_collision_CollisionDetection_isRectangleCollision(JNIEnv *env, jobject self,
		jfloatArray aInfo, jfloatArray bInfo)
{
	shape_t a = { NULL, 0 }, b = { NULL, 0 };
	int hit = get_shape(env, aInfo, 4, &a) && get_shape(env, bInfo, 4, &b)
		&& rects_collide(a.v, b.v);

	release_shape(env, aInfo, &a);
	release_shape(env, bInfo, &b);
	return hit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_cymefen_app_collision_CollisionDetection_isRectangleCircleCollision(JNIEnv *env,
		jobject self, jfloatArray aInfo, jfloatArray bInfo)
{
	shape_t a = { NULL, 0 }, b = { NULL, 0 };
	int hit = get_shape(env, aInfo, 4, &a) && get_shape(env, bInfo, 3, &b)
		&& rect_circle_collide(a.v, b.v);

	release_shape(env, aInfo, &a);
	release_shape(env, bInfo, &b);
	return hit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_cymefen_app_collision_CollisionDetection_isPolygonCircleCollision(JNIEnv *env,
		jobject self, jfloatArray aInfo, jfloatArray bInfo)
{
	shape_t a = { NULL, 0 }, b = { NULL, 0 };
	int hit = get_shape(env, aInfo, 6, &a) && get_shape(env, bInfo, 3, &b)
		&& polygon_circle_collide(a.v, a.len / 2, b.v);

	release_shape(env, aInfo, &a);
	release_shape(env, bInfo, &b);
	return hit ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_cymefen_app_collision_CollisionDetection_isPolygonCollision(JNIEnv *env, jobject self,
		jfloatArray aInfo, jfloatArray bInfo)
{
	shape_t a = { NULL, 0 }, b = { NULL, 0 };
	int hit = get_shape(env, aInfo, 6, &a) && get_shape(env, bInfo, 6, &b)
		&& polygons_collide(a.v, a.len / 2, b.v, b.len / 2);

	release_shape(env, aInfo, &a);
	release_shape(env, bInfo, &b);
	return hit ? JNI_TRUE : JNI_FALSE;
}

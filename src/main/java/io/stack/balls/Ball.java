/*
 * Wraps one dynamic Box2D circle body tagged "ball" that is spawned with a random rotation. It
 * also holds a flag that is set once the ball has touched the tube or an already flagged ball.
 */
package io.stack.balls;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Ball {

    private final float BALL_SIZE = 0.75f;
    private Body ballBody;
    private boolean firstTouch = false;

    public Ball(World world, float posX, float posY) {
        ballBody = createBallBody(world, posX, posY);
    }

    private Body createBallBody(World world, float posX ,float posY) {
        Body pBody;
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        def.position.set(posX, posY);
        pBody = world.createBody(def);
        pBody.setUserData("ball");
        //Set new Rotation
        float rotation = MathUtils.random(0, 359) * MathUtils.degRad;
        // No fixture exists yet, so the world centre equals the spawn position and only the angle
        // changes.
        pBody.setTransform(pBody.getWorldCenter(), rotation);

        CircleShape cs = new CircleShape();
        cs.setRadius(BALL_SIZE / 2);
        FixtureDef fd = new FixtureDef();
        fd.shape = cs;
        fd.density = 0.5f;
        fd.friction = 0.2f;
        fd.restitution = 0.25f;
        fd.filter.categoryBits = 2;
        // Category 2 colliding with categories 1 and 2, so balls hit each other and category-1
        // fixtures.
        fd.filter.maskBits = 1 | 2;

        pBody.createFixture(fd);
        // The fixture keeps its own copy of the shape, so the shape can be freed here.
        cs.dispose();

        return pBody;
    }

    public boolean getFirstTouch() {
        return firstTouch;
    }

    public void triggerFirstTouch() {
        firstTouch = true;
    }

    public Body getBallBody() {
        return ballBody;
    }

    public float getBallSize() {
        return BALL_SIZE;
    }
}

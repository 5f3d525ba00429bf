/*
 * Builds one static Box2D rectangle at a given world position and exposes that body and its size.
 * The constructor creates the body once, and the getters return that body and the dimensions used
 * to shape it.
 */
package io.stack.balls;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Tube
{
    private final float TUBE_WIDTH = 2;
    private final float TUBE_HEIGHT = 6;

    private Body tubeBody;

    public Tube(World world, float x, float y)
    {
        tubeBody = createTubeBody(world, x, y);
    }

    private Body createTubeBody(World world, float x, float y)
    {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        def.position.set(x, y);

        final Body body = world.createBody(def);
        body.setUserData("tube");

        final PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents, so 1 and 3 give a box 2 wide and 6 tall, centred on the
        // body position (x, y).
        shape.setAsBox(TUBE_WIDTH/2, TUBE_HEIGHT/2);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1f;
        fixtureDef.filter.categoryBits = 1;
        // Category bit 1 with mask 3 lets this fixture collide with fixtures in category 1 or 2,
        // when their own mask includes bit 1.
        fixtureDef.filter.maskBits = 3;

        body.createFixture(fixtureDef);
        // The fixture keeps its own copy of the shape, so the native shape can be freed here.
        shape.dispose();

        return body;
    }

    public Body getTubeBody()
    {
        return tubeBody;
    }

    public float getTubeHeight()
    {
        return TUBE_HEIGHT;
    }

    public float getTubeWidth()
    {
        return TUBE_WIDTH;
    }
}

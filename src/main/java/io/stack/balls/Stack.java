/*
 * Runs the game: a tap on the share button shares the score, any other tap drops a ball from near
 * the top at the tap's x, and Box2D lets the balls fall onto the tube. Each frame handles input,
 * advances physics in fixed steps, draws, then removes fallen balls and recomputes the score. The
 * score counts balls whose centre is over the tube and that have touched the tube or a counted
 * ball; the contact callbacks only set that flag. Ads and sharing go through the two interfaces
 * given to the constructor.
 */
package io.stack.balls;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class Stack extends ApplicationAdapter implements ContactListener {

	/**
	 * World size in units, used by the camera, the viewport and all positions; for example, the
	 * tube is centred at x = 5.
	 */
	public static final float virtualW = 10.0f;
	public static final float virtualH = 12.0f;

	private float accumulator;
	private final float TIME_STEP = 1f / 60f;

	private World world;
	private SpriteBatch batch;
	private Manager manager;
	private Texture ballTexture;
	private Texture tubeTexture;
	private Texture buttonTexture;
	private Texture pfeilTexture;
	private Sound dropSound;
	private Sound scoreSound;
	private ArrayList<Ball> ballList;
	private Tube tube;
	private Text scoreText;
	private Button button;
	private OrthographicCamera camera;
	private Viewport viewport;
	/**
	 * Recomputed from scratch every frame, so it also drops when counted balls leave the tube.
	 */
	private int ballCount = 0;
	/**
	 * Number of balls that fell off the bottom; it drives the interstitial requests.
	 */
	private int gameoverBalls = 0;

	private final float soundVolume = 0.25f;

	private AdHandler handler;
	private Services services;

	public Stack(AdHandler handler, Services services) {
		this.handler = handler;
		this.services = services;
	}

	@Override
	public void create () {
		camera = new OrthographicCamera(virtualW, virtualH);
		// Puts world (0,0) at the bottom-left corner of the view.
		camera.position.set(camera.viewportWidth / 2f, camera.viewportHeight / 2f, 0);
		camera.update();
		viewport = new FillViewport(virtualW, virtualH, camera);
		viewport.setScreenBounds(0, 0, (int) virtualW, (int) virtualH);
		viewport.apply();

		manager = new Manager();
		// Blocks until all queued assets are loaded, so the get calls below find them.
		manager.getManager().finishLoading();

		batch = new SpriteBatch();
		ballTexture = manager.getManager().get("ball.png", Texture.class);
		tubeTexture = manager.getManager().get("tube.png", Texture.class);
		buttonTexture = manager.getManager().get("shareRing.png", Texture.class);
		pfeilTexture = manager.getManager().get("pfeil.png", Texture.class);

		world = new World(new Vector2(0, -10f), true);
		world.setContactListener(this);

		ballList = new ArrayList<>();

		tube = new Tube(world, virtualW/2, 0);
		button = new Button(virtualW/2, 1.5f);
		// The font is generated at 200 px, so a scale of 0.0075 gives glyphs about 1.5 world units
		// tall.
		scoreText = new Text(Integer.toString(ballCount), 0.0075f,  1f, manager.getManager().get("Raleway-ExtraBoldItalic.ttf", BitmapFont.class));

		dropSound = manager.getManager().get("dropSound.wav", Sound.class);
		scoreSound = manager.getManager().get("scoreSound.wav", Sound.class);
	}

	private void createBall(float posX, float posY) {
		Ball ball = new Ball(world, posX, posY);
		ballList.add(ball);
		// Stopping first restarts the sound instead of layering overlapping plays.
		dropSound.stop();
		dropSound.play(soundVolume);
	}

	private void handleInput() {

		if (Gdx.input.justTouched()) {
			Vector3 touched = new Vector3();
			viewport.unproject(touched.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Share button hit box centred at (5, 1.5) with side 1, covering x from 4.5 to 5.5 and
			// y from 1.0 to 2.0.
			Rectangle buttonRect = new Rectangle(button.getPosX() - button.getButtonSize() / 2,
					button.getPosY() - button.getButtonSize() / 2, button.getButtonSize(), button.getButtonSize());

			if (buttonRect.contains(touched.x, touched.y)) {
				services.share(ballCount);
			} else {
				createBall(touched.x, 10.799999f);
			}
		}
	}

	@Override
	public void render () {
		Gdx.gl.glClearColor(236f/255f, 239f/255f, 241f/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		handleInput();

		// Step the physics world with a fixed time step
		float deltaTime = Math.min(Gdx.graphics.getDeltaTime(), 0.25f);
		accumulator += deltaTime;
        int velocityIterations = 6;
        int positionIterations = 6;
		while (accumulator >= TIME_STEP) {
			world.step(TIME_STEP, velocityIterations, positionIterations);
			accumulator -= TIME_STEP;
		}

		batch.setProjectionMatrix(camera.combined);
		batch.begin();

		if(ballList.size() == 0) {
			// Draw a pfeil
			batch.draw(pfeilTexture, virtualW/2 - 0.3f, 4.0f,  0.6f, 0.6f);
		}

		// getLayout is evaluated before getTextWidth and getTextHeight, so the centring uses the
		// size of the text set at the end of the last frame.
		scoreText.getFont().draw(batch, scoreText.getLayout(), (virtualW/2f) - scoreText.getTextWidth()/2f, (scoreText.getTextHeight() / 2f) + 9.6f);

		int tempScore = 0;

		// Draw the balls
		for (int i = 0; i < ballList.size(); i++) {
			Ball tempBall = ballList.get(i);
			batch.draw(ballTexture, tempBall.getBallBody().getPosition().x - tempBall.getBallSize() / 2,
					tempBall.getBallBody().getPosition().y - tempBall.getBallSize() / 2, tempBall.getBallSize() / 2, tempBall.getBallSize() / 2,
					tempBall.getBallSize(), tempBall.getBallSize(), 1f, 1f, tempBall.getBallBody().getAngle() * MathUtils.radDeg,
					0, 0, ballTexture.getWidth(), ballTexture.getHeight(), false, false);
		}

		// Draw the tube
		batch.draw(tubeTexture, tube.getTubeBody().getPosition().x - tube.getTubeWidth() / 2,
				tube.getTubeBody().getPosition().y - tube.getTubeHeight() / 2, tube.getTubeWidth() / 2, tube.getTubeHeight() / 2,
				tube.getTubeWidth(), tube.getTubeHeight(), 1f, 1f, tube.getTubeBody().getAngle() * MathUtils.radDeg,
				0, 0, tubeTexture.getWidth(), tubeTexture.getHeight(), false, false);

		// Draw the button
		batch.draw(buttonTexture, button.getPosX() - button.getButtonSize() / 2,
				button.getPosY() - button.getButtonSize() / 2, button.getButtonSize() / 2 ,button.getButtonSize() / 2,
				button.getButtonSize(), button.getButtonSize(), 1f, 1f, 0, 0, 0, buttonTexture.getWidth(), buttonTexture.getHeight(),
				false, false);

		batch.end();

		// Backwards iteration because maybe need to destroy balls
		for (int i = ballList.size() - 1; i >= 0; i--) {
			Ball ball = ballList.get(i);
			if(ball.getBallBody().getPosition().x > tube.getTubeBody().getPosition().x - tube.getTubeWidth()/2 && ball.getBallBody().getPosition().x < tube.getTubeBody().getPosition().x + tube.getTubeWidth()/2) {
				if(ball.getFirstTouch())
					tempScore++;
			}
			// With a radius of 0.375, a ball is removed once its centre is below -0.375, which
			// puts it fully under the bottom edge.
			if(ball.getBallBody().getPosition().y < -ball.getBallSize()/2) {
				System.out.println("Remove Ball");
				world.destroyBody(ball.getBallBody());
				ballList.remove(i);
				// Show interstitial every 3 balls
				if(gameoverBalls % 3 == 0)
					handler.showInterstitial();
				// Incremented after the check, so the 1st, 4th and 7th fallen balls request an
				// interstitial.
				gameoverBalls++;
			}
		}

		// Play sound if the score increased
		if(tempScore > ballCount) {
			// Plays only when the score rose since the last frame, for example from 3 to 4.
			scoreSound.stop();
			scoreSound.play(soundVolume);
		}

		// Set the score text
		ballCount = tempScore;
		scoreText.setText(Integer.toString(ballCount));
	}

	/**
	 * Linear scan by identity; returns null when no listed ball owns the body.
	 */
	private Ball getBallForBody(Body pBody) {
		for (int i = ballList.size()-1; i >= 0; i--) {
			Ball ball = ballList.get(i);
			if (ball.getBallBody() == pBody)
				return ball;
		}
        return null;
    }

	public void beginContact(Contact contact) {
		System.out.println("Contact!");
        Fixture fa = contact.getFixtureA();
        Fixture fb = contact.getFixtureB();

		Object userDataA = fa.getBody().getUserData();
		Object userDataB = fb.getBody().getUserData();

		System.out.println("Fa: " + userDataA);
        System.out.println("Fb: " + userDataB);

        // A flagged ball passes the flag to an unflagged ball it touches, so a ball counts when it
        // chains through other balls back to the tube. Two unflagged balls that touch both stay
        // unflagged.
        if (userDataA.equals("ball") && userDataB.equals("ball")) {
            Ball b1 = getBallForBody(fa.getBody());
            Ball b2 = getBallForBody(fb.getBody());
            if (b1.getFirstTouch() && !b2.getFirstTouch()){
                b2.triggerFirstTouch();
            } else if (!b1.getFirstTouch() && b2.getFirstTouch()) {
                b1.triggerFirstTouch();
            }
        } else if (userDataA.equals("ball") && userDataB.equals("tube")) {
            // A ball touching the body tagged "tube" is flagged, whichever fixture order the
            // contact reports.
            getBallForBody(fa.getBody()).triggerFirstTouch();
        } else if (userDataA.equals("tube") && userDataB.equals("ball")) {
            getBallForBody(fb.getBody()).triggerFirstTouch();
        }
	}

	public void endContact(Contact contact) {

	}

	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	@Override
	public void resize (int width, int height) {
		// FillViewport fills the new window size and may crop parts of the 10 x 12 world.
		viewport.update(width, height);
		camera.update();
	}

	@Override
	public void dispose () {
		world.dispose();
		batch.dispose();
		ballTexture.dispose();
		tubeTexture.dispose();
		buttonTexture.dispose();
		pfeilTexture.dispose();
		dropSound.dispose();
		scoreSound.dispose();
		manager.disposeManager();
	}
}

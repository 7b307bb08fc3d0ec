package com.quariro.domdom.animations;

/*
        			||  y ||
        			||    ||
        			||    ||
        			||    ||
        			|*||*||*
_ _ _ _ _ _ _ _ _ _|__  || _ _ _ _ _ _ _ x
                   *    ||
                ||*     ||
                 *      ||


        Pi = 3.14
        Pi/2 = 1.57
        Pi/4 = 0.78

 */

public class Sin implements Interpolator{


    public float animSpeed = 1f;
    private float x;
    public float offset = 0;


    public Sin() {
    }

    /**
     * This argument starts x itself, so unlike the offset field it counts toward the 2π limit.
     * reset returns x to 0, not to this value.
     */
    public Sin(float offset) {
        x = offset;

    }

    /**
     *
     * @param delta is delta time
     * @return interpolation value from -1 to +1, or FINISHED after a full period
     */

    @Override
    public float getValue(float delta) {

        float val;

        // The sine is taken before x advances, and the offset field shifts phase without counting
        // toward the period.
        val = (float) Math.sin(offset + x); //ans from -1 to +1

        x += animSpeed * delta;

        // At animSpeed 1 this ends after about 6.28 units of delta.
        return x >= Math.PI * 2 ? FINISHED : val;

    }

    @Override
    public void reset() {
        x = 0;
    }

}

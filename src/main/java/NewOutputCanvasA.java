/*
 * Renders the numeric results held in the shared NewGuide_State as a vertical table: structure
 * dimensions, Z0, per-unit-length C', L', R' and G', the vacuum and guide wavelengths, and the
 * attenuation and phase constants. paint draws everything into an offscreen image through
 * drawCanvas and then copies that image to the screen, while update skips AWT's default background
 * clear. drawCanvas walks down the canvas with a running y coordinate. For each quantity it
 * chooses a unit prefix or an infinity sign from the value's magnitude and the geometry fields w
 * and a. The propagation constants come from getAlphaBetaStuff, which combines R', L', G', C' and
 * the frequency.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

class NewOutputCanvasA
    extends Canvas  //if you extend Canvas, you get all its methods and vars
{
  /**
   * Sans-serif fonts are chosen once in the constructor; normalfont is the default text size and
   * subfont is the smaller of the two.
   */
  private Font normalfont;
  private Font subfont;

  NewGuide_State state;

  /**
   * Offscreen buffer and its Graphics, created on the first paint and reused for every later
   * frame.
   */
  private Image im;
  private Graphics buf;


  //***************************************************************
  //***************************************************************
  public NewOutputCanvasA(NewGuide_State sts)
  //***************************************************************
  //***************************************************************
  {
    super();  //invoke Canvas's constructor (gets access to Canvas methods)
    state = sts;

    // The bigger-font setting uses the font14/font12 pair instead of font12/font10.
    if (MaestroG.useBiggerFont)
    {
      normalfont = state.sanSerifFont.deriveFont((float) state.font14);
      subfont =  state.sanSerifFont.deriveFont( (float) state.font12);
    }
    else
    {
      normalfont = state.sanSerifFont.deriveFont((float) state.font12);
      subfont =  state.sanSerifFont.deriveFont( (float) state.font10);
    }

  }

  //***************************************************************
  //***************************************************************
  public void paint(Graphics g)
  //***************************************************************
  //***************************************************************
  {
    // The buffer takes the canvas size at the first paint; later paints redraw into that same
    // image, so its dimensions stay those of the first paint.
    if (im == null)
    {im = createImage(this.getSize().width, this.getSize().height);
    buf = im.getGraphics();
    drawCanvas(buf);}
    else
    {drawCanvas(buf);}


    // The table is finished in the buffer before this single copy, so the screen never shows a
    // half-drawn table.
    g.drawImage(im,0,0,null);
  }


  //***************************************************************
  //***************************************************************
  public void update(Graphics g)
  //***************************************************************
  //***************************************************************
  {
    // Component.update would fill the background first and cause flicker; calling paint directly
    // leaves that job to the full-canvas fill in drawCanvas.
    paint(g);
  }


  //***************************************************************
  //***************************************************************
  public void clear()
  //***************************************************************
  //***************************************************************
  {
    // Wipes the visible area at once with a short-lived Graphics, which must be disposed, then
    // schedules a repaint that redraws the buffer from the current state.
    Graphics g = getGraphics();
    g.clearRect(0,0,getSize().width,getSize().height);
    g.dispose();
    repaint();
  }


  //***************************************************************
  //***************************************************************
  public void drawCanvas(Graphics g)
  //***************************************************************
  //***************************************************************
  {

    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);

    // Same grey as NewGuideOutputPanel's background, so the canvas blends into the surrounding
    // panel.
    Color bgcolor = new Color(236,236,236);

    // wave velocities in the guide and in vacuum
    double velocityGuide = 1.0/Math.sqrt(NewGuide_State.epsilon0*NewGuide_State.mu0*state.epsilon_r);
    // The vacuum speed is the guide speed with epsilon_r taken as 1; with epsilon_r = 4 the guide
    // speed is exactly half of it, and so is the guide wavelength.
    double velocityVacuum = 1.0/Math.sqrt(NewGuide_State.epsilon0*NewGuide_State.mu0);

    int bm = state.s10;
    int am = state.s20;
    int dm = state.s80;
    int dm2 = state.s15;

    g.setFont(normalfont);

    // Vertical distance between rows; each section adds it to the running baseline yh, sometimes
    // with a small extra gap.
    int rowStep = state.s13 + state.s2;



    g.setColor(bgcolor);
    g.fillRect(0,0,getSize().width,getSize().height);

    int yh = state.s20;


    // STRUCTURE DATA:

    g.setColor(Color.blue);
    // normalfont is set again right after the heading, ready for the black data rows.
    MaestroG.subscripter("Structure Data", "", "", g, state.font12, bm, yh);
    g.setFont(normalfont);


    yh += rowStep + state.s3;

    g.setColor(Color.black);

    // frequency
    double freq = state.frequency;
    // The frequency line is drawn at a fixed position near the top right, not on the running yh
    // rows.
    int bmfreq = state.s150;
    int bmdisp = state.s11;
    // Picks the largest prefix not above f; for example, 2.45e9 Hz falls in the [1e9, 1e12) branch
    // and is shown as 2.45 GHz. Frequencies of 1e15 Hz and above stay in THz, so 2e15 Hz reads
    // 2000 THz.
    if(freq<1e3)
      g.drawString("    f =  "+ MaestroA.rounder(freq,6) + " [ Hz ]", bmfreq,bmdisp);
    else if(freq<1e6&&freq>=1e3)
      g.drawString("    f  =  "+ MaestroA.rounder(freq/1e3,6) + " [ kHz ]", bmfreq,bmdisp);
    else if(freq<1e9&&freq>=1e6)
      g.drawString("    f  =  "+ MaestroA.rounder(freq/1e6,6) + " [ MHz ]", bmfreq,bmdisp);
    else if(freq<1e12&&freq>=1e9)
      g.drawString("    f  =  "+ MaestroA.rounder(freq/1e9,6) + " [ GHz ]", bmfreq,bmdisp);
    else if(freq<1e15&&freq>=1e12)
      g.drawString("    f  =  "+ MaestroA.rounder(freq/1e12,6) + " [ THz ]", bmfreq,bmdisp);
    else
      g.drawString("    f  =  "+ MaestroA.rounder(freq/1.e12,6) + " [ THz ]", bmfreq,bmdisp);

    g.setColor(Color.black);
    // w is labelled d and a is labelled D, both in millimetres, with their ratio a/w shown on the
    // first row.
    g.drawString("d",bm,yh);
    g.drawString(" = "+ MaestroA.rounder(state.w,5), bm+dm2,yh);
    g.drawString("[mm]",bm+state.s85,yh);
    g.drawString("D / d",bm+state.s150,yh);
    g.drawString("  = "+ MaestroA.rounder(state.a/state.w,5), bm+state.s175,yh);

    yh += rowStep;
    g.drawString("D",bm,yh);
    g.drawString(" = "+ MaestroA.rounder(state.a,5), bm+dm2,yh);
    g.drawString("[mm]",bm+state.s85,yh);


    yh += state.s4;
    // line under structure data:
    g.setColor(Color.red);
    // The separator runs from the left margin to dm2 short of the right edge, a quarter row below
    // the last baseline.
    g.drawLine(state.s5,yh+(rowStep/4),(this.getSize().width)-dm2,yh+(rowStep/4));


    // characteristic impedance

    yh += state.s5 + rowStep;
    g.setColor(Color.blue);
    MaestroG.subscripter("Z", "0", "", g, state.font12, bm, yh);
    // Z0 is printed as a complex number only when 0 < w < a. w equal to a shows 0, and w of zero
    // with positive a shows an infinity sign. Any other combination draws only the unit.
    if (state.w<state.a&&state.w>0)
    {
      // The sign is written out separately: an imaginary part of -3 is shown as " - j 3", using
      // its absolute value.
      if (Complex.Imaginary(state.Z0)>=0)
      {
        g.drawString(" =  "+ MaestroA.rounder(Complex.Real(state.Z0),6) +" + j "+ MaestroA.rounder(Complex.Imaginary(state.Z0),6),
          bm+am,yh);
      }
      else
      {
        g.drawString(" =  " + MaestroA.rounder(Complex.Real(state.Z0),6) + " - j " + Math.abs(MaestroA.rounder(Complex.Imaginary(state.Z0),6)),
          bm+am,yh);
      }
    }
    else if (state.w==state.a)
    {
      g.drawString(" =  0.0    ",bm+am,yh);
    }
    else if(state.w==0&&state.a>0)
    {
      MaestroG.subscripterInfinityThree(" = ", "", "", "", "", g, state.font12, bm+am, yh);
      // Resets the sans-serif text font after the infinity form has been drawn.
      if (MaestroG.useBiggerFont)
        g.setFont( state.sanSerifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.sanSerifFont.deriveFont((float) state.font12  ));
    }

    // The ohm sign is drawn in a slightly larger serif font into the gap between "[ " and " ]".
    // The sans-serif font is restored straight after so the following rows are unaffected.
    if (MaestroG.useBiggerFont)
      g.setFont( state.serifFont.deriveFont((float) state.font15  ));
    else
      g.setFont( state.serifFont.deriveFont((float) state.font13  ));
    g.drawString("\u03A9",bm+state.s235,yh);
    if (MaestroG.useBiggerFont)
      g.setFont( state.sanSerifFont.deriveFont((float) state.font14  ));
    else
      g.setFont( state.sanSerifFont.deriveFont((float) state.font12  ));
    g.drawString("[ ",bm+state.s225,yh);
    g.drawString(" ]",bm+state.s250,yh);


    // Capacitance (per unit length)

    yh += rowStep + state.s5;

    double ccch;

    g.setColor(Color.red);
    // Prefix by magnitude: for example, 1e-10 F/m is below 1e-9 and shown as 100 pF/m.
    if (state.Capacitance < 1.e-9)  // show pF/m
    {
      ccch = (state.Capacitance)/(1.e-12);
      MaestroG.subscripter("C", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(ccch,6),bm+am,yh);
      g.drawString("[ pF/m ]",bm+state.s225,yh);
    }
    else if (state.Capacitance < 1.e-6 && state.Capacitance >= 1.e-9) // show nF/m
    {
      ccch = (state.Capacitance)/(1.e-9);
      MaestroG.subscripter("C", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(ccch,6),bm+am,yh);
      g.drawString("[ nF/m ]",bm+state.s225,yh);
    }
    else if (state.Capacitance>= 1.e-6 && state.a!=state.w) // show uF/m etc.
    {
      ccch = (state.Capacitance)/(1.e-6);
      MaestroG.subscripter("C", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(ccch,6),bm+am,yh);
      g.drawString("[   F/m ]",bm+state.s225,yh);
      if (MaestroG.useBiggerFont)
        g.setFont( state.serifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.serifFont.deriveFont((float) state.font12  ));
      g.drawString("\u03bc",bm+state.s230,yh);
      if (MaestroG.useBiggerFont)
        g.setFont( state.sanSerifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.sanSerifFont.deriveFont((float) state.font12  ));
    }
    else if (state.a==state.w)  // Capacitance is infinite
    {
      MaestroG.subscripter("C", "", "'", g, state.font12, bm, yh);
      MaestroG.subscripterInfinityThree(" = ", "", "", "", "", g, state.font12, bm+am, yh);
      g.drawString("[ F/m ]",bm+state.s225,yh);
    }



    // Inductance (per unit length)

  yh += rowStep + state.s2;

    double lch;

    // Same prefix scheme as C', extended with an mH/m range; 2.5e-7 H/m lands in the nH/m branch
    // and is shown as 250.
    if (state.Inductance < 1.e-9)  // show pH/m
    {
      lch = (state.Inductance)/(1.e-12);
      MaestroG.subscripter("L", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(lch,6),bm+am,yh);
      g.drawString("[ pH/m ]",bm+state.s225,yh);
    }
    else if (state.Inductance < 1.e-6 && state.Inductance >= 1.e-9) // show nH/m
    {
      lch = (state.Inductance)/(1.e-9);
      MaestroG.subscripter("L", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(lch,6),bm+am,yh);
      g.drawString("[ nH/m ]",bm+state.s225,yh);
    }
    else if (state.Inductance < 1.e-3 && state.Inductance >= 1.e-6) // show uH/m etc.
    {
      lch = (state.Inductance)/(1.e-6);
      MaestroG.subscripter("L", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(lch,6),bm+am,yh);
      g.drawString("[   H/m ]",bm+state.s225,yh);
      if (MaestroG.useBiggerFont)
        g.setFont( state.serifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.serifFont.deriveFont((float) state.font12  ));
      g.drawString("\u03bc",bm+state.s230,yh);
      if (MaestroG.useBiggerFont)
        g.setFont( state.sanSerifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.sanSerifFont.deriveFont((float) state.font12  ));
    }
    else if (state.Inductance >= 1.e-3 && state.w != 0) // show mH/m etc.
    {
      lch = (state.Inductance)/(1.e-3);
      MaestroG.subscripter("L", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(lch,6),bm+am,yh);
      g.drawString("[ mH/m ]",bm+state.s225,yh);
    }
    else if (state.w==0.) // Inductance is infinite
    {
      MaestroG.subscripter("L", "", "'", g, state.font12, bm, yh);
      MaestroG.subscripterInfinityThree(" = ", "", "", "", "", g, state.font12, bm+am, yh);
      g.drawString("[ H/m ]",bm+state.s225,yh);
    }



    // Resistance (per unit length)

    yh += rowStep + state.s2;

    // R' is shown as infinite when w is zero; otherwise its value is printed without a prefix. The
    // unit bracket leaves room for the ohm glyph drawn next in serif.
    if (state.w!=0.)
    {
      MaestroG.subscripter("R", "", "'", g, state.font12, bm, yh);
      g.drawString(" =  " + MaestroA.rounder(state.Resistance,6),bm+am,yh);
    }
    else if (state.w==0.)
    {
      MaestroG.subscripter("R", "", "'", g, state.font12, bm, yh);
      MaestroG.subscripterInfinityThree(" = ", "", "", "", "", g, state.font12, bm+am, yh);
    }
    g.drawString("[     /m ]"  ,bm+state.s225,yh);
    if (MaestroG.useBiggerFont)
      g.setFont( state.serifFont.deriveFont((float) state.font15  ));
    else
      g.setFont( state.serifFont.deriveFont((float) state.font13  ));
    g.drawString("\u03A9",bm+state.s230,yh);
    if (MaestroG.useBiggerFont)
      g.setFont( state.sanSerifFont.deriveFont((float) state.font14  ));
    else
      g.setFont( state.sanSerifFont.deriveFont((float) state.font12  ));


    // Conductance (per unit length)

    yh += rowStep + state.s2;

    // G' is always printed as a plain number in S/m, with no zero or infinity case.
    MaestroG.subscripter("G", "", "'", g, state.font12, bm, yh);
    g.drawString(" =  " + MaestroA.rounder(state.Conductance,6) ,bm+am,yh);
    g.drawString("[ S/m ]"  ,bm+state.s225,yh);



    // line under line parameters:

    yh += state.s5;
    g.setColor(Color.red);
    g.drawLine(state.s5,yh+(rowStep/4),(this.getSize().width)-dm2,yh+(rowStep/4));


    // WAVELENGTHS

    yh += rowStep + state.s5;

    g.setColor(Color.blue);
    // Vacuum wavelength c/f in metres; for example, 3e8 / 1e9 Hz = 0.3 m. When f is 0 the double
    // division gives Infinity, which the first branch handles by testing f rather than lambda0.
    double lambda0 = velocityVacuum/state.frequency;
    // The rounded value, not the raw quotient, chooses the unit branch below.
    lambda0 = MaestroA.rounder(lambda0,9);

    // At zero frequency the value falls back to an infinity form and the unit is metres.
    if (state.frequency == 0)
    {
      if (MaestroG.useBiggerFont)
        g.setFont( state.serifFont.deriveFont((float) state.font14  ));
      else
        g.setFont( state.serifFont.deriveFont((float) state.font12  ));

      MaestroG.subscripterInfinitySymFirst("\u03BB", "0", " = ", "", "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ m ]"  ,bm+state.s95,yh);
    }
    else if (lambda0>=1.e6 && state.frequency>0)
    {
      // A lambda0 of 1e6 m or more is shown in thousands of kilometres; 50 Hz gives about 6e6 m,
      // printed as 6.
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0 / 1.e6,3) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ 1,000 km ]"  ,bm+state.s95,yh);
    }

    else if (lambda0<1.e6	&&	lambda0>=1000.)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0 / 1.e3,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ km ]"  ,bm+state.s95,yh);
    }
    else if (lambda0<1.e3 && lambda0>=.1)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ m ]"  ,bm+state.s95,yh);
    }
    else if (lambda0<.1 && lambda0>=.01)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0*1.e2,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ cm ]"  ,bm+state.s95,yh);
    }
    else if (lambda0<100 && lambda0>=1.e-4)
    {
      // Earlier branches already take every value from 0.01 up, so this one covers [1e-4, 0.01);
      // 0.005 m is shown as 5 mm.
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0*1.e3,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ mm ]"  ,bm+state.s95,yh);
    }
    else if (lambda0<1.e-4 && lambda0>=1.e-6)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0*1.e6,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[  \u03BC m ]"  ,bm+state.s95,yh);
    }
    else if (lambda0<1.e-6)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "0", " = " + MaestroA.rounder(lambda0*1.e9,4) + "", g,
          state.font12, bm+state.s5, yh);
      g.drawString("[ nm ]"  ,bm+state.s95,yh);
    }

    g.drawString(" in vacuum "  ,bm+state.s175,yh);

    yh += rowStep + state.s3;
    g.setColor(Color.red);
    // The guide wavelength uses the guide speed and follows the same unit ladder, labelled lambda
    // without the 0 subscript.
    double lambdaGuide = velocityGuide/state.frequency;
    lambdaGuide = MaestroA.rounder(lambdaGuide,9);

    // wavelength in the guide
    if(state.frequency == 0)
    {
      MaestroG.subscripterInfinitySymFirst("\u03BB", "", " = ", "", "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ m ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide>=1.e6 && state.frequency>0)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide / 1.e6,3) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ 1,000 km ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide<1.e6 && lambdaGuide>=1.e3)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide / 1.e3,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ km ]"  ,bm+state.s95,yh);
    }

    else if (lambdaGuide<1.e3 && lambdaGuide>=.1)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ m ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide<.1 && lambdaGuide>=.01)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide*1.e2,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ cm ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide<100 && lambdaGuide>=1.e-4)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide*1.e3,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ mm ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide<1.e-4 && lambdaGuide>=1.e-6)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide*1.e6,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ \u03BC m ]"  ,bm+state.s95,yh);
    }
    else if (lambdaGuide<1.e-6)
    {
      MaestroG.subscripterSymFirst2("\u03BB", "", " = " + MaestroA.rounder(lambdaGuide*1.e9,4) + "", g,
        state.font12, bm+state.s5, yh);
      g.drawString("[ nm ]"  ,bm+state.s95,yh);
    }

    g.drawString(" in guide "  ,bm+state.s175,yh);



    // wave propagation constants

    yh += state.s4;
    // This separator reuses the red colour still set from the guide wavelength row.
    g.drawLine(state.s5,yh+(rowStep/4),(this.getSize().width)-dm2,yh+(rowStep/4));

    yh += rowStep + state.s5;
    g.setColor(Color.blue);

    // The complex propagation constant splits into alpha, its real part in Np/m, and beta, its
    // imaginary part in rad/m.
    Complex holder = getAlphaBetaStuff();
    double alph = Complex.Real(holder);
    double beet = Complex.Imaginary(holder);

    g.drawString("\u03B1"  ,bm+state.s5,yh);
    g.drawString(" =  " + MaestroA.rounder(alph,6)  ,bm+am,yh);
    g.drawString("[ Np/m ]" ,bm+state.s225,yh);

    g.setColor(Color.red);

    yh += rowStep + state.s2;
    g.drawString("\u03B2"  ,bm+state.s5,yh);
    g.drawString(" =  " + MaestroA.rounder(beet,6)  ,bm+am,yh);
    g.drawString("[rad/m ]" ,bm+state.s225,yh);
  }

  //***************************************************************
  //***************************************************************
  private Complex getAlphaBetaStuff()
  //***************************************************************
  //***************************************************************
  {
    // Angular frequency omega = 2*pi*f; at 1 GHz it is about 6.283e9 rad/s.
    double w2= 2*Math.PI*state.frequency;

    // Series impedance R' + j omega L' and shunt admittance G' + j omega C', both per unit length.
    Complex ZZ = new Complex(state.Resistance,w2*state.Inductance);
    Complex YY = new Complex(state.Conductance,w2*state.Capacitance);

    // gamma = sqrt(Z'Y'). With R' and G' both zero the product is the negative real -omega^2 L'C',
    // whose square roots are purely imaginary, so alpha is 0 and beta has magnitude
    // omega*sqrt(L'C').
    return Complex.sqrt(Complex.Multiply(ZZ,YY));
  }



}

% Stand-in for the Optimization Toolbox's intlinprog on GNU Octave, which lacks it: see stubs/ in
% the README. Only the call form intlinprog(f, intcon, A, b, Aeq, beq, lb, ub), over Octave's glpk;
% x is empty when no optimum is found.
function x = intlinprog(f, intcon, A, b, Aeq, beq, lb, ub)
  ctype = [repmat('U', numel(b), 1); repmat('S', numel(beq), 1)];
  vartype = repmat('C', numel(f), 1);
  vartype(intcon) = 'I';
  [x, ~, errnum, extra] = glpk(f(:), [A; Aeq], [b(:); beq(:)], lb(:), ub(:), ctype, vartype, 1);
  if errnum ~= 0 || extra.status ~= 5
    x = [];
  end
end
